package app.ads;

/** Which reflective-search hits a hook takes: a field matcher and a script condition, each optional. */
public final class HookFilter {
    public final ProbeMatcher matcher;
    public final ClickTracker condition;

    public HookFilter(ProbeMatcher matcher, ClickTracker condition) {
        this.matcher = matcher;
        this.condition = condition;
    }
}
