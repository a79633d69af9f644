package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PrefixedNode extends ForwardingAdResolver {
    public PrefixedNode(ChainedHandler delegate) {
        super(delegate);
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        AdResponse response = super.execute(scope, handler);
        response.fromCache = true;
        return response;
    }

    @Override
    public final String toString() {
        if (this.delegate == null) {
            return StringFog.decrypt("", "");
        }
        return StringFog.decrypt("", "") + super.toString();
    }
}
