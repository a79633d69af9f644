/*
 * Wraps a ChartboostDelegate so that each callback is first reported to an AdOwner and then
 * forwarded to the wrapped delegate. Every overridden callback calls report with a callback name
 * and its arguments before forwarding, so the owner sees the event before the delegate handles it.
 * Both the owner and the delegate may be null: a null owner skips reporting and a null delegate
 * skips forwarding. getValue exposes the wrapped delegate.
 */
package app.ads;

import com.chartboost.sdk.ChartboostDelegate;
import com.ironsource.adqualitysdk.sdk.StringFog;

import runtime.CallContext;

public final class DelegateWrapper extends ChartboostDelegate implements ValueProvider {
    public final ChartboostDelegate value;
    public final AdOwner owner;
    public final CallContext context;

    /**
     * With a null owner every report call does nothing, so this form only forwards callbacks to
     * the wrapped delegate.
     */
    public DelegateWrapper(ChartboostDelegate delegate) {
        this(null, delegate, null);
    }

    public DelegateWrapper(AdOwner owner, ChartboostDelegate delegate, CallContext context) {
        this.value = delegate;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void didCacheInterstitial(String location) {
        // Reporting runs before forwarding, so an exception thrown by the owner's reportCallback
        // stops the delegate from receiving the callback.
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didCacheInterstitial(location);
        }
    }

    @Override
    public final void didDisplayInterstitial(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didDisplayInterstitial(location);
        }
    }

    @Override
    public final void didClickInterstitial(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didClickInterstitial(location);
        }
    }

    @Override
    public final void didDismissInterstitial(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didDismissInterstitial(location);
        }
    }

    @Override
    public final void didCacheRewardedVideo(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didCacheRewardedVideo(location);
        }
    }

    @Override
    public final void didDisplayRewardedVideo(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didDisplayRewardedVideo(location);
        }
    }

    @Override
    public final void didClickRewardedVideo(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didClickRewardedVideo(location);
        }
    }

    @Override
    public final void didDismissRewardedVideo(String location) {
        report(StringFog.decrypt("", ""), new Object[]{location});
        if (value != null) {
            value.didDismissRewardedVideo(location);
        }
    }

    @Override
    public final void didCompleteRewardedVideo(String location, int reward) {
        // The int reward is autoboxed into the argument array, so the owner receives it as an
        // Integer after the location.
        report(StringFog.decrypt("", ""), new Object[]{location, reward});
        if (value != null) {
            value.didCompleteRewardedVideo(location, reward);
        }
    }

    /**
     * Passes this wrapper and the stored CallContext together with the callback name and
     * arguments, so the owner can tell which wrapped delegate and call context raised the event.
     */
    private void report(String callbackName, Object[] args) {
        if (owner != null) {
            owner.reportCallback(this, context, callbackName, args);
        }
    }
}
