// Stand-in for com.google.zxing.Writer (renamed): encode with the format as an unboxed ordinal+1.
package barcode;

import java.util.EnumMap;
import matrix.BitMatrix;

public interface BarcodeWriter {
    BitMatrix encodeUpc(String contents, int format, EnumMap<?, ?> hints);
}
