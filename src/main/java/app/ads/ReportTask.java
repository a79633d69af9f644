package app.ads;

import java.util.ArrayList;
import java.util.List;

/*
 * Raises a named event of a network's hook scripts once its event configs are applied, in three passes
 * sharing one result list: 1 the immediate pass (sync functions), 2 the later pass, 0 the final,
 * scheduled step that marks the event handled. Kind 11 sets the message kind of an integration-status
 * entry (as TaskRunnable 11) when the owner is the helper holding the entries.
 */
public final class ReportTask extends BaseHandler {
    public final int mode;
    public final Object owner;
    public final Object name;
    public final Object data;

    public ReportTask(Object owner, Object name, Object data, int mode) {
        this.owner = owner;
        this.name = name;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                if (owner instanceof EventProcessor) {
                    ((EventProcessor) owner).markHandled((String) name, null);
                }
                return;
            case 1:
            case 2:
                if (owner instanceof ClickHandlerBase) {
                    ClickHandlerBase.handle((ClickHandlerBase) owner, (String) name, mode == 1, false,
                            data instanceof List ? (List) data : new ArrayList());
                }
                return;
            case 11:
                if (owner instanceof AppHelper && data instanceof ErrorFormat) {
                    new TaskRunnable(owner, name, data, 11).run();
                }
                return;
            default:
        }
    }
}
