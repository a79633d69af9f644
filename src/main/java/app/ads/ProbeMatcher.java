package app.ads;

/*
 * Decides whether a field found by the reflective search holds what is looked for.
 */
public interface ProbeMatcher {
    boolean accept(ReflectiveBridge bridge);
}
