package app.ads;

/*
 * Where the probe found its client: directly in the WebView's field path, or one level
 * deeper inside a wrapping object.
 */
public final class ProbeResult {
    public boolean foundDirect;
    public boolean foundNested;

    public ProbeResult() {
    }
}
