package app.ads;

/** The last user touch on screen: rounded raw coordinates, wall-clock and elapsed-realtime milliseconds. */
public final class TouchEvent {
    public final int x;
    public final int y;
    public final long timeMillis;
    public final long elapsedMillis;

    public TouchEvent(int x, int y, long timeMillis, long elapsedMillis) {
        this.x = x;
        this.y = y;
        this.timeMillis = timeMillis;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public String toString() {
        return "TouchEvent(" + x + "," + y + " @" + timeMillis + ")";
    }
}
