package app.ads;

/* Outcome of a resolver lookup (Detail.status). */
public enum Status {
    SUCCESS,
    NOT_FOUND,
    FAILED
}
