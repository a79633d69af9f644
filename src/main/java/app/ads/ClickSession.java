package app.ads;

/* The hook-script handler named events are fired into (TaskRunnable 8 and 16). */
public final class ClickSession {
    public final ClickHandlerBase clickHandler;

    public ClickSession(ClickHandlerBase clickHandler) {
        this.clickHandler = clickHandler;
    }
}
