/*
 * Runs a fixed array of child handlers in order against the same scope and context. Each child's
 * resolved value goes into one list, which becomes the value of a single response. Equality and
 * hashing rest on that child array, compared element by element.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

// COMPOSITE MATCHER — combines multiple sub-resolvers into one.

public final class CompositeMatcher extends ChainedHandler {

    public final ChainedHandler[] children;

    public CompositeMatcher(ArrayList subResolvers) {
        this.children = new ChainedHandler[subResolvers.size()];
        // toArray fills the presized array in list order. The children therefore keep the order of
        // the given list, and that is the order their values appear in the combined result.
        subResolvers.toArray(this.children);
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase ctx) {
        ArrayList<Object> results = new ArrayList<>();
        ChainedHandler[] subs = this.children;
        for (ChainedHandler child : subs) {
            AdResponse sub = child.resolve(scope, ctx);
            results.add(sub.value);
        }
        return new AdResponse(results);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CompositeMatcher composite = (CompositeMatcher) obj;
        return Arrays.equals(this.children, composite.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.children);
    }

    @Override
    public final String toString() {
        return StringUtils.build("", "", new StringBuilder().append(StringFog.decrypt("","")).append(ChainedHandler.joinArgs(this.children)));
    }
}
