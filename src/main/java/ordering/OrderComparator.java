/*
 * Sorts ClickTracker items by name or any items by their text, with the choice set by kind.
 */
package ordering;

import app.ads.ClickTracker;

import java.util.Comparator;

/** Orders for display. Kind 1: hook-script functions ({@link ClickTracker}) by name; otherwise by text. */
public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 1) {
            // Both arguments are cast, so any item that is not a ClickTracker throws
            // ClassCastException.
            return compareText(((ClickTracker) first).name, ((ClickTracker) second).name);
        }
        // String.valueOf turns a null item into "null", which then sorts as that text.
        return compareText(String.valueOf(first), String.valueOf(second));
    }

    private static int compareText(String first, String second) {
        if (first == null || second == null) {
            // Nulls come first: (null, "a") gives -1, ("a", null) gives 1, and two nulls give 0.
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }
}
