package app.ads;

/** The numeric value of the host's log level, kept in step by {@link Logger#setLogLevel}. */
public final class LogLevel {
    public static volatile int current = com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel.INFO.getValue();

    private LogLevel() {
    }
}
