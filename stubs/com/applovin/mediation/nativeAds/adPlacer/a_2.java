// Stand-in for a renamed lambda group (variant 2: profileinstaller's posted diagnostics result, which
// hands the result code and data to the encoder's diagnostics callback).
package com.applovin.mediation.nativeAds.adPlacer;

import app.encoding.JsonStreamEncoder;
import app.encoding.ProfileInstallCallback;

public final class a_2 implements Runnable {
    private final Object owner;
    private final int code;
    private final Object data;

    public a_2(Object owner, int code, int variant, Object data) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        ((ProfileInstallCallback) ((JsonStreamEncoder) owner).getConfig()).reportResult(code, data);
    }
}
