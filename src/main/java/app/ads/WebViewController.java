package app.ads;

/* The bridge of the ad WebViews a network shows. */
public final class WebViewController {
    public final CacheHolder bridge;

    public WebViewController(CacheHolder bridge) {
        this.bridge = bridge;
    }
}
