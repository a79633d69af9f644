/*
 * Holds four-byte baseline-profile version tags, each three ASCII digits followed by a zero byte,
 * one per range of Android SDK levels; no instance can be created.
 */
package app.encoding;

/** Baseline-profile format versions by platform release. */
public final class ProfileVersions {
    public static final byte[] forSdk31To34 = {'0', '1', '5', 0};
    public static final byte[] forSdk28To30 = {'0', '1', '0', 0};
    public static final byte[] forSdk27 = {'0', '0', '9', 0};
    public static final byte[] forSdk26 = {'0', '0', '5', 0};
    public static final byte[] forSdk25 = {'0', '0', '1', 0};

    private ProfileVersions() {
    }
}
