package app.ads;

import android.view.MotionEvent;
import android.view.View;

/*
 * A touch handed on later (TouchHandler2 modes other than 0): kind 3 gives a copy of the
 * event to the handler's target TouchHandler on the poster thread.
 */
public final class TouchTask extends BaseHandler {
    public final TouchHandler2 owner;
    public final TouchSource source;
    public final View view;
    public final MotionEvent event;
    public final int kind;

    public TouchTask(TouchHandler2 owner, TouchSource source, View view, MotionEvent event, int kind) {
        super();
        this.owner = owner;
        this.source = source;
        this.view = view;
        this.event = MotionEvent.obtain(event);
        this.kind = kind;
    }

    @Override
    public final void execute() {
        try {
            if (owner.target instanceof TouchHandler) {
                ((TouchHandler) owner.target).onTouch(source, view, event);
            }
        } finally {
            event.recycle();
        }
    }
}
