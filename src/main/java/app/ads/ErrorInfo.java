package app.ads;

/* What the integration-status log shows of one network: where it comes from and its last error. */
public final class ErrorInfo {
    public String source;
    public String label;
    public String errorType;
    public String errorMessage;

    public ErrorInfo(String source, String label) {
        this.source = source;
        this.label = label;
    }
}
