package app.encoding;

/** Receives the outcome of writing the baseline profile. */
public interface ProfileInstallCallback {
    /** The profile asset is stored compressed and cannot be read as a file. */
    void logCompressedProfile();

    void reportResult(int resultCode, Object extra);
}
