package app.ads;

/** A resolved scalar: a string, number, boolean or null. */
public final class ScalarNode {
    public final Object value;

    public ScalarNode(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
