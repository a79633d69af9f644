/*
 * Gathers debugging signals as integer codes and hands the list to RootedDeviceSource.result. The
 * signals are a connected debugger, a debugger being awaited, the app's debuggable flag and a
 * nonzero TracerPid in the process status file. They are checked in that order, so the codes come
 * out ascending.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/*
 * Integrity source: debugging. Codes 50 debugger connected, 51 waiting for a debugger,
 * 52 debuggable app, 53 process traced.
 */
public final class DebuggerSource implements AdSource {
    public final Context context;

    public DebuggerSource(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public ResponseConfig load() throws Exception {
        ArrayList codes = new ArrayList();
        if (Debug.isDebuggerConnected()) {
            codes.add(Integer.valueOf(50));
        }
        if (Debug.waitingForDebugger()) {
            codes.add(Integer.valueOf(51));
        }
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            codes.add(Integer.valueOf(52));
        }
        for (Object o : RootedDeviceSource.readLines("/proc/self/status")) {
            String line = (String) o;
            // substring(10) skips the ten characters of "TracerPid:"; for example
            // "TracerPid:\t1234" trims to "1234" and adds 53, while "0" adds nothing. The loop
            // stops at the first TracerPid line that is not 0.
            if (line.startsWith("TracerPid:") && !line.substring(10).trim().equals("0")) {
                codes.add(Integer.valueOf(53));
                break;
            }
        }
        return RootedDeviceSource.result(codes);
    }
}
