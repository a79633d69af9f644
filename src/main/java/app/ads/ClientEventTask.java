package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The posted second half of a kind-5 tee call that carries a client or callback ({@link DualEventDispatcher}):
 * 0 web track (WebView + client), 1 init with a client, 5 web click, 6 init with a view callback.
 */
public final class ClientEventTask extends BaseHandler {
    public final StringUtils sink;
    public final JSONObject data;
    public final View view;
    public final Object client;
    public final Activity activity;
    public final int kind;

    public ClientEventTask(StringUtils sink, JSONObject data, View view, Object client, Activity activity, int kind) {
        this.sink = sink;
        this.data = data;
        this.view = view;
        this.client = client;
        this.activity = activity;
        this.kind = kind;
    }

    /** The web click (kind 5). */
    public ClientEventTask(int kind, StringUtils sink, JSONObject data, WebView webView, Activity activity, boolean flag) {
        this(sink, data, webView, null, activity, kind);
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                this.sink.handleWebTrack(this.data, (WebView) this.view, (ProbeWebViewClient) this.client, this.activity);
                return;
            case 1:
                this.sink.handleInitWithClient(this.data, this.view, (ProbeWebViewClient) this.client, this.activity);
                return;
            case 5:
                this.sink.handleWebClick(this.data, (WebView) this.view, this.activity);
                return;
            default:
                this.sink.handleInitWithCallback(this.data, this.view, (ViewCallback) this.client, this.activity);
        }
    }
}
