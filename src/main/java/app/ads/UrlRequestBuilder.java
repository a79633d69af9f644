package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

// URL REQUEST BUILDER — an ErrorHandler whose request text is built from the
// two strings it is given, in an order picked by the variant.

public final class UrlRequestBuilder extends ErrorHandler {

    public final int variant;

    public UrlRequestBuilder(ClickHandlerBase handler, Scope scope, String actionId, String urlString, int variant) {
        super(handler, scope, buildUrl(variant, actionId, urlString), null);
        this.variant = variant;
    }

    /** Builds the request text handed to the base constructor. */
    private static String buildUrl(int variant, String actionId, String urlString) {
        StringBuilder extraParams = new StringBuilder();
        switch (variant) {
            case 1:
                extraParams.append(urlString);
                StringUtils.appendTo("", "", actionId, extraParams);
                return StringUtils.build("", "", extraParams);
            case 0:
            default:
                StringUtils.appendTo("", "", actionId, extraParams);
                return StringUtils.buildWith("", "", urlString, extraParams);
        }
    }

    @Override
    public final String describe() {
        switch (this.variant) {
            case 0: return StringFog.decrypt("","");
            default: return StringFog.decrypt("","");
        }
    }
}
