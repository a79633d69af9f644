package app.ads;

/**
 * A hook-script runtime error. It names the function, the line within it and the statement that was running
 * when it was raised (taken from the scope's pending statements).
 */
public class ErrorHandler extends RuntimeException {
    public final ClickHandlerBase handler;
    public final String function;
    public final int line;
    public final String statement;

    public ErrorHandler(ClickHandlerBase handler, Scope scope, String message, Throwable cause) {
        super(message, cause);
        this.handler = handler;
        String function = null;
        int line = 0;
        String statement = null;
        if (scope != null) {
            function = scope.tag != null ? scope.tag.name : null;
            line = scope.countNodes();
            int size = scope.pendingNodes.size();
            statement = size > 0 ? String.valueOf(scope.pendingNodes.get(size - 1)) : null;
        }
        this.function = function;
        this.line = line;
        this.statement = statement;
    }

    /** The kind of error, printed before the message. */
    public String describe() {
        return "ScriptError";
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        StringBuilder builder = new StringBuilder(describe()).append(": ").append(message);
        if (this.function != null || this.line > 0) {
            builder.append(" (");
            if (this.function != null) {
                builder.append(this.function).append(", ");
            }
            builder.append("line ").append(this.line);
            if (this.statement != null && (message == null || !message.contains(this.statement))) {
                builder.append(": ").append(this.statement);
            }
            builder.append(')');
        }
        return builder.toString();
    }

    /** Reports this error to the backend under the given tag. */
    public void report(String tag) {
        Throwable cause = getCause();
        ErrorLogger.logError(tag, getMessage(), cause != null ? cause : this, this);
    }
}
