package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class VariableLoad extends ChainedHandler {
    public final String name;

    public VariableLoad(String variableName) {
        this.name = StringNormalizer.normalize(variableName);
    }

    @Override
    public final AdResponse handleRequest(Scope scope, ClickHandlerBase handler) {
        ClickTracker tracker;
        String str = this.name;
        try {
            AdResponse response = new AdResponse(scope.lookup(str));
            return response;
        } catch (Exception e) {
            if (str != null) {
                tracker = handler.resolver.resolve(str);
            } else {
                handler.getClass();
                tracker = null;
            }
            if (tracker != null) {
                AdResponse trackerResponse = new AdResponse(tracker);
                return trackerResponse;
            }
            throw new ErrorHandler(handler, scope, StringUtils.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this)), e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        String str = this.name;
        String str2 = ((VariableLoad) obj).name;
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
