/*
 * A single shared idle load state, created once with priority zero.
 */
package states;

/** Nothing is loading. */
public final class IdleState extends LoadState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
