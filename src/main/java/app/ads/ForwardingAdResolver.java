/*
 * Wraps an optional ChainedHandler as an Operation. execute passes the request and click handler
 * on to that handler, or gives an empty AdResponse when none is set. Equality, hashing and text
 * all depend on the delegate alone.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ForwardingAdResolver extends Operation
{
    public final ChainedHandler delegate;

    public ForwardingAdResolver(ChainedHandler adResolver)
    {
        delegate = adResolver;
    }

    @Override
    public AdResponse execute(Scope adRequest, ClickHandlerBase clickHandlerBase)
    {
        // A null delegate is allowed, and the result then holds null instead of throwing.
        if (delegate == null)
        {
            return new AdResponse(null);
        }

        return delegate.resolve(adRequest, clickHandlerBase);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!super.equals(o))
        {
            return false;
        }

        // This is reached only after super.equals(o) returned true, and the cast then takes o as a
        // ForwardingAdResolver.
        ForwardingAdResolver that = (ForwardingAdResolver) o;

        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;
    }

    @Override
    public final int hashCode()
    {
        // This matches equals, because two wrappers with equal delegates hash alike.
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        if (delegate != null)
        {
            return StringUtils.build("", "", new StringBuilder().append(delegate));
        }

        return StringFog.decrypt("", "");
    }
}
