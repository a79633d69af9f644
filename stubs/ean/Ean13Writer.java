// Stand-in for com.google.zxing.oned.EAN13Writer (renamed): encodes 12 or 13 digits as an EAN-13
// symbol, one row high, with the usual quiet zone of 9 modules on each side.
package ean;

import barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

/**
 * Builds the same bars as ZXing, but returns a matrix one row high and 113 modules wide instead of
 * scaling it to a requested size.
 */
public final class Ean13Writer implements BarcodeWriter {
    private static final int MARGIN = 9;
    private static final int[] L = {0x0D, 0x19, 0x13, 0x3D, 0x23, 0x31, 0x2F, 0x3B, 0x37, 0x0B};
    private static final int[] G = {0x27, 0x33, 0x1B, 0x21, 0x1D, 0x39, 0x05, 0x11, 0x09, 0x17};
    private static final int[] FIRST_DIGIT = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public Ean13Writer(int variant) {
    }

    /**
     * The hints are ignored, so the quiet zone stays at 9 modules, where ZXing takes a margin
     * hint.
     */
    @Override
    public BitMatrix encodeUpc(String contents, BarcodeFormat format, EnumMap<?, ?> hints) {
        if (format != BarcodeFormat.EAN_13) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
        }
        if (contents == null || !contents.matches("[0-9]{12,13}")) {
            throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long");
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        char check = (char) ('0' + (10 - sum % 10) % 10);
        if (contents.length() == 12) {
            contents += check;
        } else if (contents.charAt(12) != check) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        BitMatrix matrix = new BitMatrix(95 + 2 * MARGIN, 1);
        int x = MARGIN;
        x = put(matrix, x, 0x5, 3);
        int parity = FIRST_DIGIT[contents.charAt(0) - '0'];
        for (int i = 1; i <= 6; i++) {
            int digit = contents.charAt(i) - '0';
            x = put(matrix, x, ((parity >> (6 - i)) & 1) == 1 ? G[digit] : L[digit], 7);
        }
        x = put(matrix, x, 0x0A, 5);
        for (int i = 7; i <= 12; i++) {
            x = put(matrix, x, ~L[contents.charAt(i) - '0'] & 0x7F, 7);
        }
        put(matrix, x, 0x5, 3);
        return matrix;
    }

    private static int put(BitMatrix matrix, int x, int pattern, int length) {
        for (int i = length - 1; i >= 0; i--, x++) {
            if (((pattern >> i) & 1) == 1) {
                matrix.set(x, 0);
            }
        }
        return x;
    }
}
