package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import script.Environment;

public final class BeaconsFunction implements ScriptFunction {
    @Override
    public final Object apply(ArrayList args, Environment environment) {
        return ((Ad) args.get(0)).getBeacons((String) args.get(1));
    }
}
