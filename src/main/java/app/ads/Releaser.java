package app.ads;

/* Releases a held resource on the poster thread (TaskRunnable2 6). */
public final class Releaser extends BaseHandler {
    public final Resource resource;

    public Releaser(Resource resource) {
        this.resource = resource;
    }

    @Override
    public final void execute() {
        new TaskRunnable2(this, 6).run();
    }

    public interface Resource {
        void release();
    }
}
