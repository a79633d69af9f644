package app.ads;

/** The result of a load request: a code and its data. */
public class RequestResult {
    public final int code;
    public final Object data;

    public RequestResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
