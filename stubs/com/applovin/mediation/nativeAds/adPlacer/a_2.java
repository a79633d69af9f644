// Stand-in for a renamed lambda group (variant 2: profileinstaller's posted diagnostics result, which
// hands the result code and data to the encoder's diagnostics callback).
package com.applovin.mediation.nativeAds.adPlacer;

import app.encoding.JsonStreamEncoder;
import app.encoding.ProfileInstallCallback;

public final class a_2 implements Runnable {
    private final Object a;
    private final int b;
    private final Object c;

    public a_2(Object owner, int code, int variant, Object data) {
        this.a = owner;
        this.b = code;
        this.c = data;
    }

    @Override
    public void run() {
        ((ProfileInstallCallback) ((JsonStreamEncoder) a).getConfig()).reportResult(b, c);
    }
}
