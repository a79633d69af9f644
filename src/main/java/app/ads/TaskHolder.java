package app.ads;

/*
 * Multi-kind holder: 17 a click filter (target = the processor, context = the script function deciding,
 * listener = its name); otherwise a config refresh (target = the config holder, context, listener = the
 * config callback) run by TaskRunnable2 2.
 */
public final class TaskHolder extends BaseHandler {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object listener;
    public final boolean flag;

    public TaskHolder(Object target, Object context, Object listener, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.listener = listener;
        this.flag = flag;
    }

    /** Kind 17: whether the click on view counts, by the script function. */
    public final boolean accept(Object view) {
        if (kind != 17 || !(context instanceof ClickTracker) || !(target instanceof ClickHandlerBase)) {
            return true;
        }
        ClickHandlerBase handler = (ClickHandlerBase) target;
        Scope scope = handler.scope;
        java.util.ArrayList args = new java.util.ArrayList();
        args.add(view);
        AdResponse result = ((ClickTracker) context).track(scope, scope.root, handler, args);
        return result == null || result.isTruthy();
    }

    @Override
    public final void execute() {
        if (kind != 17) {
            new TaskRunnable2(this, 2).run();
        }
    }
}
