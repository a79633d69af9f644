/*
 * A key that pairs two handlers. It is equal to another when superclass equality holds and both
 * members match, with null matching only null. It prints as first, describe() and second,
 * separated by spaces.
 */
package app.ads;

public abstract class PairKey extends ChainedHandler {

    public final ChainedHandler first;
    public final ChainedHandler second;

    public PairKey(ChainedHandler first, ChainedHandler second) {
        this.first = first;
        this.second = second;
    }

    public abstract String describe();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        PairKey that = (PairKey) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the two members, with 0 for null, which stays consistent with equals
        // because equal keys always have equal members.
        int h = first != null ? first.hashCode() : 0;
        h = 31 * h + (second != null ? second.hashCode() : 0);
        return h;
    }

    @Override
    public final String toString() {
        return first + " " + describe() + " " + second;
    }
}
