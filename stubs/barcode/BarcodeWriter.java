// Stand-in for com.google.zxing.Writer (renamed): encode, without a width and height.
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

public interface BarcodeWriter {
    BitMatrix encodeUpc(String contents, BarcodeFormat format, EnumMap<?, ?> hints);
}
