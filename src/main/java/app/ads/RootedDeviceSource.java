/*
 * Looks for signs of a rooted device and reports them as an integrity result. load runs four
 * checks in a fixed order (build tags, then su, Magisk and busybox paths through anyExists), adds
 * one code per check that matches, and result wraps the list in a ResponseConfig. Each check adds
 * at most one code however many of its paths exist, so the list holds between zero and four codes,
 * in check order.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/*
 * Integrity source: signs of a rooted device. Codes 30 test-keys build, 31 su binary,
 * 32 Magisk files, 33 busybox.
 */
public final class RootedDeviceSource implements AdSource {
    public final Context context;

    public RootedDeviceSource(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public ResponseConfig load() throws Exception {
        ArrayList codes = new ArrayList();
        String tags = Build.TAGS;
        // The null test keeps contains from throwing when the build carries no tag string.
        if (tags != null && tags.contains("test-keys")) {
            codes.add(Integer.valueOf(30));
        }
        if (anyExists("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su")) {
            codes.add(Integer.valueOf(31));
        }
        if (anyExists("/sbin/.magisk", "/data/adb/magisk", "/cache/.disable_magisk", "/data/adb/modules")) {
            codes.add(Integer.valueOf(32));
        }
        if (anyExists("/system/xbin/busybox", "/system/bin/busybox", "/sbin/busybox")) {
            codes.add(Integer.valueOf(33));
        }
        return result(codes);
    }

    static ResponseConfig result(ArrayList codes) {
        // enabled is true only when at least one code was found, and subtitle is always null here;
        // the title is the list's text, e.g. codes 31 and 33 give "[31, 33]", and no codes give a
        // null title.
        return new ResponseConfig(codes, !codes.isEmpty(), null, codes.isEmpty() ? null : codes.toString());
    }

    /**
     * Returns true at the first path that exists, so later paths are not probed; an empty argument
     * list gives false.
     */
    static boolean anyExists(String... paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The lines of a text file (empty if it cannot be read). */
    static ArrayList readLines(String path) {
        ArrayList lines = new ArrayList();
        BufferedReader reader = null;
        // Any error ends reading silently, so the list may hold only the lines read before the
        // error; the reader is closed in finally whether or not reading failed.
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return lines;
    }
}
