package app.ads;

/** Where reports go: the backend base URL the report path is appended to. */
public final class HostInfo {
    public final String baseUrl;

    public HostInfo(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
