package app.ads;

import android.app.Activity;

/* Forwards an activity event to the owner's lifecycle callbacks on the poster thread (TaskRunnable2 24, 25, 28). */
public final class ActivityEventTask extends BaseHandler {
    public final Owner owner;
    public final Activity activity;
    public final int kind;

    public ActivityEventTask(Owner owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        new TaskRunnable2(this, kind).run();
    }

    /* Whoever holds the callbacks the events go to. */
    public static final class Owner {
        public final LifecycleBase callbacks;

        public Owner(LifecycleBase callbacks) {
            this.callbacks = callbacks;
        }
    }
}
