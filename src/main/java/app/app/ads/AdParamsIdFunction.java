package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import script.Environment;

public final class AdParamsIdFunction implements ScriptFunction {
    @Override
    public final Object apply(ArrayList args, Environment environment) {
        return ((AdParams) args.get(0)).getId();
    }
}
