/*
 * Handler that passes every request to a wrapped handler's resolve method. Equality and hash code
 * are defined by that delegate.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResolverWrapper extends ChainedHandler {

    public final ChainedHandler delegate;

    public ResolverWrapper(ChainedHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase context) {
        return delegate.resolve(scope, context);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Rejects the object when the superclass equality fails, before the cast and the delegate
        // comparison.
        if (!super.equals(obj)) return false;

        ResolverWrapper that = (ResolverWrapper) obj;
        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash, or 0 for a null delegate, which matches the delegate test in
        // equals.
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Text is a fixed prefix followed by the delegate's own toString.
        return StringUtils.build("", "",
                new StringBuilder().append(StringFog.decrypt("", "")).append(delegate));
    }
}
