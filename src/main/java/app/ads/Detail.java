package app.ads;

/** The outcome of a resolver lookup: its status and the value found. */
public final class Detail {
    public final Status status;
    public final String value;

    public Detail(Status status, String value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.status + ": " + this.value;
    }
}
