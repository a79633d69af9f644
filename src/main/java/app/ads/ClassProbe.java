package app.ads;

/*
 * Checks on a worker whether an SDK class is present (TaskRunnable2 27); when it is, the probe joins the
 * lifecycle pool (TaskRunnable2 29) so it hears the activities of the app.
 */
public final class ClassProbe extends LifecycleBase {
    public final Config config;
    public volatile Class loadedClass;

    public ClassProbe(String className) {
        this.config = new Config(className);
    }

    public final void start() {
        MainThreadPoster.runInBackground(new TaskRunnable2(this, 27));
    }

    public static final class Config {
        public final String className;

        public Config(String className) {
            this.className = className;
        }
    }
}
