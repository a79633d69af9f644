package app.ads;

/** A reflective-search request (ClientRegistry.find): its options (a RequestConfig), field matcher and descent filter. */
public final class RequestBuilder {
    public final int kind;
    public final Object options = new RequestConfig();
    public Object matcher;
    public Object filter;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
