/*
 * Wraps an AdListener so that each callback is first reported to the owner, tagged with the stored
 * call context and an event name, and then forwarded to the wrapped listener if there is one.
 * getValue exposes the wrapped listener, so code that reads a view's listener can still reach the
 * one this wrapper replaced. onAdFailedToLoad alone passes its argument along with the report;
 * every other event reports an empty argument array.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import runtime.CallContext;

public final class LoggingAdListener extends AdListener implements ValueProvider {
    public final CallContext callbackContext;
    public final AdListener delegate;
    public final AdOwner owner;

    public LoggingAdListener(AdOwner owner, AdListener delegate, CallContext context) {
        super();
        this.owner = owner;
        this.delegate = delegate;
        this.callbackContext = context;
    }

    @Override
    public final Object getValue() {
        return delegate;
    }

    @Override
    public final void onAdClicked() {
        // Reporting comes before delegation, so the owner records the event even if the wrapped
        // listener throws.
        owner.reportCallback(this, callbackContext, StringFog.decrypt("", ""), new Object[0]);
        AdListener delegate = this.delegate;
        // The wrapped listener may be null, in which case the event is only reported.
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        String key = StringFog.decrypt("", "");
        Object[] args = new Object[0];
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String key = StringFog.decrypt("", "");
        // The load error travels in the report arguments, so the owner sees the same object the
        // wrapped listener gets.
        Object[] args = new Object[]{loadAdError};
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdImpression() {
        String key = StringFog.decrypt("", "");
        Object[] args = new Object[0];
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        String key = StringFog.decrypt("", "");
        Object[] args = new Object[0];
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        String key = StringFog.decrypt("", "");
        Object[] args = new Object[0];
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        String key = StringFog.decrypt("", "");
        Object[] args = new Object[0];
        owner.reportCallback(this, callbackContext, key, args);
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdSwipeGestureClicked();
        }
    }
}
