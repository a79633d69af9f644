/*
 * Wraps the given initializer in an Owner and, when executed, runs TaskRunnable2 kind 26 with
 * itself synchronously on the calling thread.
 */
package app.ads;

/* Marks the library initialised (TaskRunnable2 26): owner holds the SdkInitializer. */
public final class InitCompletionTask extends BaseHandler {
    public final Owner owner;

    public InitCompletionTask(Object initializer) {
        this.owner = new Owner(initializer);
    }

    @Override
    public final void execute() {
        new TaskRunnable2(this, 26).run();
    }

    /**
     * Carries the initializer for the kind-26 step.
     */
    public static final class Owner {
        public final Object initializer;

        public Owner(Object initializer) {
            this.initializer = initializer;
        }
    }
}
