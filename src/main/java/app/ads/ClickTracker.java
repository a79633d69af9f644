package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A hook-script function, built from one ad unit's JSON in the network config:
 * <pre>{"params": ["a", "b"], "sync": false, "body": [statement, ...]}</pre>
 * Statements and expressions are JSON arrays whose first element names the node (see {@link #statement} and
 * {@link #expression}); a JSON string, number, boolean or null is a literal. Each function links to the one built
 * before it, so the newest one resolves every global function name of the network.
 */
public final class ClickTracker {
    public final NetworkConfig config;
    public final String name;
    public final ClickTracker previous;
    public final String[] params;
    public final boolean sync;
    public final StatementBlock body;

    public ClickTracker(NetworkConfig config, String name, JSONObject json, ClickTracker previous) {
        this.config = config;
        this.name = StringNormalizer.normalize(name);
        this.previous = previous;
        JSONArray params = json != null ? json.optJSONArray("params") : null;
        this.params = new String[params != null ? params.length() : 0];
        for (int i = 0; i < this.params.length; i++) {
            this.params[i] = StringNormalizer.normalize(params.optString(i));
        }
        this.sync = json != null && json.optBoolean("sync");
        this.body = block(config, json != null ? json.optJSONArray("body") : null);
    }

    /** The newest function of the network (the one no other function links back to), or null. */
    public static ClickTracker newest(NetworkConfig config) {
        if (config == null || config.adUnits.isEmpty()) {
            return null;
        }
        HashSet older = new HashSet();
        for (Object function : config.adUnits.values()) {
            older.add(((ClickTracker) function).previous);
        }
        for (Object function : config.adUnits.values()) {
            if (!older.contains(function)) {
                return (ClickTracker) function;
            }
        }
        return null;
    }

    /** The function of this name among this one and those built before it. */
    public ClickTracker resolve(String name) {
        String key = StringNormalizer.normalize(name);
        for (ClickTracker function = this; function != null; function = function.previous) {
            if (function.name != null && function.name.equals(key)) {
                return function;
            }
        }
        return null;
    }

    /**
     * Calls the function: a new frame under {@code root} (the caller's function frame or the global scope) binds
     * the parameters to {@code args} (missing ones to null). Returns the returned value, without control flags.
     */
    public AdResponse track(Scope scope, Scope root, ClickHandlerBase env, List args) {
        HashMap variables = new HashMap();
        for (int i = 0; i < this.params.length; i++) {
            variables.put(this.params[i], args != null && i < args.size() ? args.get(i) : null);
        }
        Scope frame = new Scope(variables, root != null ? root : scope, this, scope, true);
        if (frame.context == null) {
            frame.context = env;
        }
        AdResponse response = this.body.run(frame, env != null ? env : frame.context);
        return new AdResponse(response != null && response.fromCache ? response.value : null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(String.valueOf(this.name)).append('(');
        for (int i = 0; i < this.params.length; i++) {
            builder.append(i > 0 ? ", " : "").append(this.params[i]);
        }
        return builder.append(") ").append(this.body).toString();
    }

    /** A JSON array of statements as a block. */
    public static StatementBlock block(NetworkConfig config, JSONArray json) {
        ArrayList statements = new ArrayList();
        for (int i = 0; json != null && i < json.length(); i++) {
            statements.add(statement(config, json.opt(i)));
        }
        return new StatementBlock(statements);
    }

    /**
     * A statement: {@code ["return"]}, {@code ["return", e]}, {@code ["break"]}, {@code ["continue"]},
     * {@code ["let", name, e]}, {@code ["set", name, e]}, {@code ["if", cond, [then..], [else..]]},
     * {@code ["while", cond, [body..]]}, {@code ["try", [body..], errorName, [catch..]]}; anything else is an
     * expression statement.
     */
    public static Operation statement(NetworkConfig config, Object json) {
        JSONArray node = json instanceof JSONArray ? (JSONArray) json : null;
        String op = node != null ? node.optString(0) : "";
        switch (op) {
            case "return":
                return new PrefixedNode(node.length() > 1 ? expression(config, node.opt(1)) : null);
            case "break":
                return new ResultFactory(0);
            case "continue":
                return new ResultFactory(1);
            case "let":
            case "set":
                return new AssignNode(node.optString(1), expression(config, node.opt(2)), op.equals("let"));
            case "if":
                return new IfNode(expression(config, node.opt(1)), block(config, node.optJSONArray(2)),
                        node.length() > 3 ? block(config, node.optJSONArray(3)) : null);
            case "while":
                return new LoopNode(expression(config, node.opt(1)), block(config, node.optJSONArray(2)));
            case "try":
                String error = node.isNull(2) ? null : node.optString(2);
                return new FallbackExpression(block(config, node.optJSONArray(1)),
                        node.length() > 3 ? block(config, node.optJSONArray(3)) : null,
                        error != null ? new VariableLoad(error) : null);
            default:
                return new ForwardingAdResolver(expression(config, json));
        }
    }

    /**
     * An expression: a literal; {@code ["var", name]}; {@code [op, a, b]} for + || && - * / % == != < <= > >=;
     * {@code ["!", a]}, {@code ["neg", a]}; {@code ["()", a]}; {@code ["{}", {key: e, ..}]}; {@code ["[]", e, ..]};
     * {@code ["call", f, args..]}; {@code ["method", target, name, args..]}; {@code ["get", target, key]};
     * {@code ["function", {function json}]}.
     */
    public static ChainedHandler expression(NetworkConfig config, Object json) {
        if (!(json instanceof JSONArray)) {
            return new ConstantNode(json);
        }
        JSONArray node = (JSONArray) json;
        String op = node.optString(0);
        switch (op) {
            case "var":
                return new VariableLoad(node.optString(1));
            case "+":
                return new BinaryOperator(expression(config, node.opt(1)), expression(config, node.opt(2)), 0);
            case "||":
                return new BinaryOperator(expression(config, node.opt(1)), expression(config, node.opt(2)), 1);
            case "&&":
                return new BinaryOperator(expression(config, node.opt(1)), expression(config, node.opt(2)), 2);
            case "-":
            case "*":
            case "/":
            case "%":
                return new ArithmeticOperator(expression(config, node.opt(1)), expression(config, node.opt(2)), "-*/%".indexOf(op));
            case "==":
            case "!=":
                return new EqualityOperation(expression(config, node.opt(1)), expression(config, node.opt(2)), op.equals("!=") ? 0 : 1);
            case "<":
            case "<=":
            case ">":
            case ">=":
                return new ComparisonOperation(expression(config, node.opt(1)), expression(config, node.opt(2)),
                        op.equals("<") ? 0 : op.equals("<=") ? 1 : op.equals(">") ? 2 : 3);
            case "!":
            case "neg":
                return new UnaryOperation(expression(config, node.opt(1)), op.equals("!") ? 0 : 1);
            case "()":
                return new ResolverWrapper(expression(config, node.opt(1)));
            case "{}":
                HashMap entries = new HashMap();
                JSONObject object = node.optJSONObject(1);
                for (Iterator keys = object != null ? object.keys() : new ArrayList().iterator(); keys.hasNext(); ) {
                    String key = (String) keys.next();
                    entries.put(key, expression(config, object.opt(key)));
                }
                return new MapNode(entries);
            case "[]":
                return new CompositeMatcher(expressions(config, node, 1));
            case "call":
                return new CallNode(expression(config, node.opt(1)), expressions(config, node, 2));
            case "method":
                return new MethodCallNode(expression(config, node.opt(1)), node.optString(2), expressions(config, node, 3));
            case "get":
                return new MemberNode(expression(config, node.opt(1)), expression(config, node.opt(2)));
            case "function":
                return new ConstantNode(new ClickTracker(config, null, node.optJSONObject(1), null));
            default:
                throw new IllegalArgumentException("unknown script node " + node);
        }
    }

    private static ArrayList expressions(NetworkConfig config, JSONArray node, int from) {
        ArrayList list = new ArrayList();
        for (int i = from; i < node.length(); i++) {
            list.add(expression(config, node.opt(i)));
        }
        return list;
    }
}
