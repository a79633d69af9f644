/*
 * Represents one frame of variable bindings in a tree of scopes linked through parent. Lookups and
 * assignments walk from this scope up through its parents, and every name is normalized before
 * use. Each scope also tracks pending Operation nodes whose stack cost countNodes sums across
 * parents that carry the same tag. root points to the nearest scope created as a new root, and
 * context is inherited from enclosing or from parent when it is not given.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class Scope {
    public ClickHandlerBase context;
    public Scope enclosing;
    public int statementIndex;
    public ArrayList pendingNodes;
    public final Scope parent;
    public final HashSet nodeSet;
    public final Scope root;
    public ClickTracker tag;
    public final HashMap variables;

    /**
     * The no-argument form makes a top-level scope: no parent, itself as root, and no tag,
     * enclosing scope or context.
     */
    public Scope() {
        this.pendingNodes = new ArrayList();
        this.nodeSet = new HashSet();
        this.statementIndex = 0;
        this.variables = new HashMap();
        this.parent = null;
        this.root = this;
    }

    public Scope(HashMap map, Scope parent, ClickTracker function, Scope enclosing, boolean newRoot) {
        this.pendingNodes = new ArrayList();
        this.nodeSet = new HashSet();
        this.statementIndex = 0;
        if (map != null) {
            // The given map is copied, so later changes to it do not reach this scope and writes
            // here do not reach it.
            this.variables = new HashMap(map);
        } else {
            this.variables = new HashMap();
        }
        this.parent = parent;
        // Passing newRoot true starts a new root even when a parent exists, which limits
        // root-level access to this subtree.
        if (newRoot || parent == null) {
            this.root = this;
        } else {
            this.root = parent.root;
        }
        this.tag = function;
        this.enclosing = enclosing;
        // Context comes from enclosing first and then from parent; if both are null it stays null.
        this.context = enclosing != null ? enclosing.context : (parent != null ? parent.context : null);
    }

    public Scope(HashMap map, Scope parent, boolean newRoot) {
        // The tag and enclosing scope are taken from the parent, so a child made this way counts
        // as running the same function for countNodes.
        this(map, parent, parent == null ? null : parent.tag, parent == null ? null : parent.enclosing, newRoot);
    }

    // Sums the stack cost of pending nodes, continuing into the parent while it runs the same function
    public final int countNodes() {
        // For example, costs 2 and 3 here and a parent with the same tag whose total is 4 give 9;
        // a parent with a different tag stops the walk, giving 5.
        ArrayList nodes = this.pendingNodes;
        int size = nodes.size();
        int total = 0;
        for (int i = 0; i < size; i++) {
            total += ((Operation) nodes.get(i)).getStackCost(this);
        }
        Scope scope = this.parent;
        return scope != null && scope.tag == this.tag ? scope.countNodes() + total : total;
    }

    /**
     * The first scope going up the parent chain that has the normalized name wins, so a child
     * binding hides a parent binding of the same name.
     */
    public final Object lookup(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(StringNormalizer.normalize(name))) {
                return scope.variables.get(StringNormalizer.normalize(name));
            }
        }
        StringBuilder builder = new StringBuilder();
        StringUtils.appendTo("", "", name, builder);
        // When no scope up to the top has the name an IllegalArgumentException is thrown, so
        // callers must catch it or know that the name exists.
        throw new IllegalArgumentException(StringUtils.build("", "", builder));
    }

    /**
     * The operation is removed from nodeSet, and pendingNodes is cut just before its last
     * occurrence, so nodes pushed after it go too; for example, [a, b, c, b] with b gives [a, b,
     * c].
     */
    public final void removeFrom(Operation operation) {
        this.nodeSet.remove(operation);
        int lastIndex = this.pendingNodes.lastIndexOf(operation);
        if (lastIndex >= 0) {
            this.pendingNodes = new ArrayList(this.pendingNodes.subList(0, lastIndex));
        }
    }

    /**
     * An existing binding in this scope or a parent is overwritten where it is found; a new name
     * is always bound in this scope, never in a parent.
     */
    public final void assign(Object value, String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(StringNormalizer.normalize(name))) {
                scope.variables.put(StringNormalizer.normalize(name), value);
                return;
            }
        }
        this.variables.put(StringNormalizer.normalize(name), value);
    }
}
