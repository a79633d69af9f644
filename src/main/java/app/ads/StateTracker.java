package app.ads;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Integrity check of the device build: four signs of a real device (fingerprint, model, hardware, product), each
 * true when the build does not look like an emulator. Codes 11-14 name the signs that failed.
 */
public final class StateTracker {

    public static TrackerSnapshot load(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        boolean realFingerprint = !fingerprint.startsWith("generic") && !fingerprint.contains("emulator");
        boolean realModel = !model.contains("Emulator") && !model.contains("Android SDK built for");
        boolean realHardware = !hardware.equals("goldfish") && !hardware.equals("ranchu");
        boolean realProduct = !product.startsWith("sdk") && !product.contains("emulator");
        ArrayList codes = new ArrayList();
        if (!realFingerprint) {
            codes.add(Integer.valueOf(11));
        }
        if (!realModel) {
            codes.add(Integer.valueOf(12));
        }
        if (!realHardware) {
            codes.add(Integer.valueOf(13));
        }
        if (!realProduct) {
            codes.add(Integer.valueOf(14));
        }
        return new TrackerSnapshot(realFingerprint, realModel, realHardware, realProduct, codes);
    }
}
