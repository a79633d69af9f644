package app.ads;

/** Sets its registry's state to the given value when run. */
public final class StateCallback implements Runnable {
    public final StateRegistry registry;
    public final int state;

    public StateCallback(StateRegistry registry, int state) {
        this.registry = registry;
        this.state = state;
    }

    @Override
    public void run() {
        this.registry.setState(this.state);
    }
}
