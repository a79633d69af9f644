package states;

/** A state of a load; a higher priority wins over an active one. */
public abstract class LoadState {
    public final int priority;

    protected LoadState(int priority) {
        this.priority = priority;
    }
}
