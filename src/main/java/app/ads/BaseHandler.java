package app.ads;

/**
 * Base of the library's tasks: {@link #run()} runs {@link #execute()} and hands any throwable to {@link #onError}
 * (also known as {@link #onFailure}), which logs it and reports it to the backend.
 */
public abstract class BaseHandler implements Runnable {

    public BaseHandler() {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            try {
                onError(t);
            } catch (Throwable ignored) {
            }
        }
    }

    /** The task body. */
    public void execute() {
    }

    public void onError(Throwable t) {
        onFailure(t);
    }

    public void onFailure(Throwable t) {
        StringUtils.logException(Constants.TAG, "task failed: " + getClass().getSimpleName(), t, true);
    }
}
