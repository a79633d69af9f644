/*
 * Checks the running process for signs of hooking frameworks and returns the matched integrity
 * codes as one source result. It tries to load a known class, scans the process memory-map lines
 * for name fragments, and checks two fixed file paths. RootedDeviceSource helpers handle the line
 * reading, the file checks and building the result. Codes go in ascending order, each at most
 * once.
 */
package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/*
 * Integrity source: hooking frameworks. Codes 60 Xposed loaded, 61 Frida in the process,
 * 62 Substrate in the process, 63 LSPosed/EdXposed in the process, 64 Frida server files.
 */
public final class HookFrameworkSource implements AdSource {
    public final Context context;

    public HookFrameworkSource(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public ResponseConfig load() throws Exception {
        ArrayList codes = new ArrayList();
        try {
            // Passing false for initialize only loads the class, so none of its static code runs;
            // any failure, including a missing class, leaves code 60 out.
            Class.forName("de.robv.android.xposed.XposedBridge", false, getClass().getClassLoader());
            codes.add(Integer.valueOf(60));
        } catch (Throwable ignored) {
        }
        boolean frida = false;
        boolean substrate = false;
        boolean lsposed = false;
        // The flags use |= so one matching line anywhere in the map is enough, and many matching
        // lines still add each code only once.
        for (Object o : RootedDeviceSource.readLines("/proc/self/maps")) {
            // Lowercasing makes the match case-insensitive, so a line containing "LSPosed" sets
            // the lsposed flag.
            String line = ((String) o).toLowerCase();
            frida |= line.contains("frida") || line.contains("gum-js-loop");
            substrate |= line.contains("substrate");
            lsposed |= line.contains("lspd") || line.contains("edxp") || line.contains("lsposed");
        }
        if (frida) {
            codes.add(Integer.valueOf(61));
        }
        if (substrate) {
            codes.add(Integer.valueOf(62));
        }
        if (lsposed) {
            codes.add(Integer.valueOf(63));
        }
        if (RootedDeviceSource.anyExists("/data/local/tmp/frida-server", "/data/local/tmp/re.frida.server")) {
            codes.add(Integer.valueOf(64));
        }
        return RootedDeviceSource.result(codes);
    }
}
