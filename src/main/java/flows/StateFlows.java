/*
 * Factory returning a new MutableState that starts with the given value.
 */
package flows;

/** Creates state cells. */
public final class StateFlows {
    private StateFlows() {
    }

    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }
}
