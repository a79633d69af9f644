package states;

/** A load waits; it is kept until cleared. */
public class PendingState extends LoadState {
    public PendingState(int priority) {
        super(priority);
    }
}
