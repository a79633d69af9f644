/*
 * Looks for emulator traces and returns them as codes through RootedDeviceSource.result. Each
 * group of file paths adds one code if any path in it exists, and the build manufacturer adds 44
 * when it contains Genymotion or equals unknown in any case. Codes are added in ascending order,
 * and several can appear together.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/*
 * Integrity source: emulator files. Codes 40 QEMU pipes, 41 QEMU libraries, 42 Genymotion,
 * 43 other emulator files (Nox, BlueStacks), 44 emulator manufacturer.
 */
public final class EmulatorSource implements AdSource {
    public final Context context;

    public EmulatorSource(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public ResponseConfig load() throws Exception {
        ArrayList codes = new ArrayList();
        if (RootedDeviceSource.anyExists("/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe")) {
            codes.add(Integer.valueOf(40));
        }
        if (RootedDeviceSource.anyExists("/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props")) {
            codes.add(Integer.valueOf(41));
        }
        if (RootedDeviceSource.anyExists("/dev/socket/genyd", "/dev/socket/baseband_genyd")) {
            codes.add(Integer.valueOf(42));
        }
        if (RootedDeviceSource.anyExists("/system/bin/nox-prop", "/system/lib/libnoxspeedup.so", "/data/bluestacks.prop", "/system/bin/bstshutdown")) {
            codes.add(Integer.valueOf(43));
        }
        // String.valueOf turns a null manufacturer into "null", which matches neither test.
        String manufacturer = String.valueOf(Build.MANUFACTURER);
        if (manufacturer.contains("Genymotion") || manufacturer.equalsIgnoreCase("unknown")) {
            codes.add(Integer.valueOf(44));
        }
        return RootedDeviceSource.result(codes);
    }
}
