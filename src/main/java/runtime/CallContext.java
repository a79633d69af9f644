package runtime;

/**
 * The per-call context a hook script hands to its native functions ({@code app.ads.ValueExtractor}), object bridges
 * and listener wrappers: the channel back to the library component that runs the script.
 */
public final class CallContext {

    /** The library component that runs the script (a {@code QualityComponent}); hook events are recorded through it. */
    public final Object owner;
    /** The script runner (an {@code app.ads.ClickHandlerBase}) whose natives get this context. */
    public Object handler;

    public CallContext(Object owner) {
        this.owner = owner;
    }
}
