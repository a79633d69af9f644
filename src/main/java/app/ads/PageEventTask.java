/*
 * When executed, it passes data, webView and view to one of sender's web handlers, chosen by kind:
 * 0 to the visible handler, 1 to the track handler, 2 to the init handler, and any other kind to
 * handleWebAction.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/*
 * Posted second half of a kind-4 tee call (slots of onPageHidden/Shown/Loaded/Error, kinds 0-3),
 * delivered to the sink's handlers of those slots.
 */
public final class PageEventTask extends BaseHandler {
    public final StringUtils sender;
    public final JSONObject data;
    public final WebView webView;
    public final View view;
    public final int kind;

    public PageEventTask(StringUtils sender, JSONObject data, WebView webView, View view, int kind) {
        super();
        this.sender = sender;
        this.data = data;
        this.webView = webView;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void execute() {
        // Kind 3, and any kind outside 0 to 2, falls through to the default case.
        switch (kind) {
            case 0:
                sender.handleWebVisibleAction(data, webView, view);
                return;
            case 1:
                sender.handleWebTrackAction(data, webView, view);
                return;
            case 2:
                sender.handleWebInit(data, webView, view);
                return;
            default:
                sender.handleWebAction(data, webView, view);
        }
    }
}
