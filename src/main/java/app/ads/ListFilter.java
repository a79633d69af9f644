package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/*
 * Multi-kind helper keyed by kind:
 *  0  owner is a List of class-name prefixes: accept() lets the reflective search walk into
 *     objects whose class (or a superclass) starts with one of them (empty list: any);
 *  9  owner is the ViewScanner (or a ViewCache): forward() hands a tracked WebView's events to it;
 *  10 owner is the ReportSession: a report send finished (either way) → ActionTask 20.
 */
public final class ListFilter {
    public final Object owner;
    public final int kind;

    public ListFilter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final boolean accept(Object value) {
        if (value == null) {
            return false;
        }
        if (kind != 0) {
            return true;
        }
        List prefixes = (List) owner;
        if (prefixes == null || prefixes.isEmpty()) {
            return true;
        }
        for (Class c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (matches(c.getName())) {
                return true;
            }
        }
        return false;
    }

    public final boolean matches(String className) {
        List prefixes = (List) owner;
        if (prefixes == null || prefixes.isEmpty()) {
            return true;
        }
        for (Object p : prefixes) {
            String prefix = (String) p;
            if (!TextUtils.isEmpty(prefix) && className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Kind 9: an event of a tracked view (slot as in ScannerBase). */
    public final void forward(int slot, JSONObject data, View view, Object extra) {
        if (kind == 9 && owner instanceof ScannerBase) {
            ((ScannerBase) owner).dispatchEvent(slot, data, view, extra);
        }
    }

    /** Kind 10: the report was sent; one re-sent from the offline cache is deleted there (ActionTask 3). */
    public final void onSuccess(Object result) {
        if (kind == 10 && result instanceof ReportPayload && ((ReportPayload) result).cached != null) {
            AppHelper.getMainHandler().post(new ActionTask(3, ((Reporter) ((tracking.ReportSession) owner).reporter).store, ((ReportPayload) result).cached));
        }
        finish(result);
    }

    /** Kind 10: the report could not be sent. */
    public final void onFailure(Object result, String message) {
        Logger.warn("ListFilter", String.valueOf(message));
        finish(result);
    }

    private void finish(Object result) {
        // The sender's pending state goes back to idle
        if (kind == 10 && result instanceof states.PendingState) {
            MainThreadPoster.post(new ActionTask(20, this, result));
        }
    }
}
