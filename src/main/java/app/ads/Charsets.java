/*
 * Holds UTF-8 as the library's shared charset constant.
 */
package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
