/*
 * Evaluates a variable binding and returns the bound value as its own result, so an assignment can
 * also serve as an expression.
 */
package app.ads;

/** {@code let name = value} (declare in this scope) or {@code name = value} (assign where the name is defined). */
public final class AssignNode extends Operation {
    public final String name;
    public final ChainedHandler value;
    public final boolean declare;

    public AssignNode(String name, ChainedHandler value, boolean declare) {
        // The name is kept in its normalized form, and that form is the key written to the scope.
        this.name = StringNormalizer.normalize(name);
        this.value = value;
        this.declare = declare;
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        // With no value expression the variable is bound to null.
        Object result = this.value != null ? this.value.resolve(scope, handler).value : null;
        if (this.declare) {
            scope.variables.put(this.name, result);
        } else {
            scope.assign(result, this.name);
        }
        return new AdResponse(result);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is identity, so two nodes with the same text stay distinct, for example as map
        // keys.
        return this == other;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return (this.declare ? "let " : "") + this.name + " = " + this.value;
    }
}
