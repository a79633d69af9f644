package states;

/** A load has ended. */
public class FinishedState extends LoadState {
    public FinishedState() {
        super(0);
    }
}
