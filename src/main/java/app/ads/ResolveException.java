package app.ads;

/** A resolver could not produce its value. */
public final class ResolveException extends RuntimeException {
    public final String resolver;

    public ResolveException(String resolver, String message, Throwable cause) {
        super(resolver + ": " + message, cause);
        this.resolver = resolver;
    }
}
