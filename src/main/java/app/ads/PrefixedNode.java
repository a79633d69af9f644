/*
 * Wraps a ChainedHandler, passes execution through to the forwarding base class, and marks every
 * response as coming from cache; toString adds fixed text before the delegate's text.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PrefixedNode extends ForwardingAdResolver {
    public PrefixedNode(ChainedHandler chainedHandler) {
        super(chainedHandler);
    }

    @Override // app.ads.ForwardingAdResolver
    public final AdResponse execute(Scope scope, ClickHandlerBase clickHandlerBase) {
        AdResponse response = super.execute(scope, clickHandlerBase);
        // This sets the flag on the response object that the base class returned, not on a copy,
        // so anything else holding that response sees the change.
        response.fromCache = true;
        return response;
    }

    @Override // app.ads.ForwardingAdResolver
    public final String toString() {
        // Without a delegate a fixed string is returned and super.toString is not called.
        if (this.delegate == null) {
            return StringFog.decrypt("", "");
        }
        return StringFog.decrypt("", "") + super.toString();
    }
}
