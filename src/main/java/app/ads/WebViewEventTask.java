package app.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** The posted second half of a kind-5 tee's web click (kind 5): {@code handleWebClick} on the sink. */
public final class WebViewEventTask extends BaseHandler {
    public final int kind;
    public final StringUtils sink;
    public final JSONObject data;
    public final WebView webView;
    public final Activity activity;
    public final boolean flag;

    public WebViewEventTask(int kind, StringUtils sink, JSONObject data, WebView webView, Activity activity, boolean flag) {
        this.kind = kind;
        this.sink = sink;
        this.data = data;
        this.webView = webView;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void execute() {
        if (this.kind == 5) {
            this.sink.handleWebClick(this.data, this.webView, this.activity);
        }
    }
}
