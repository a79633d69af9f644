package states;

/** A load is running with the given priority. */
public class ActiveState extends LoadState {
    public ActiveState(int priority) {
        super(priority);
    }
}
