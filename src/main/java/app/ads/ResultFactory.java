/*
 * Produces an `AdResponse` with no payload, marked as success in mode 0 and as failure in any
 * other mode. `toString` returns a fixed text chosen by the same mode.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ResultFactory extends Operation {
    public final int mode;

    public ResultFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final AdResponse execute(Scope scope, ClickHandlerBase handler) {
        AdResponse response;
        switch (this.mode) {
            case 0:
                response = new AdResponse(null);
                response.success = true;
                break;
            default:
                response = new AdResponse(null);
                response.failure = true;
        }

        return response;
    }

    @Override
    public final String toString() {
        String text;
        switch (this.mode) {
            case 0:
                text = StringFog.decrypt("", "");
                break;
            default:
                text = StringFog.decrypt("", "");
        }

        return text;
    }
}
