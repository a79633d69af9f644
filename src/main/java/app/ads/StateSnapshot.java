/*
 * Holds two flags and a list of codes as a value object with field-based equals and hashCode. The
 * constructor copies the given list and wraps the copy as unmodifiable, so neither the caller nor
 * users of codes can change it later.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StateSnapshot {
    public final List codes;
    public final boolean enabled;
    public final boolean visible;

    public StateSnapshot(boolean enabled, boolean visible, ArrayList items) {
        this.enabled = enabled;
        this.visible = visible;
        // Wrapping without the copy would still reflect later changes to items; a null items
        // throws NullPointerException here.
        ArrayList copy = new ArrayList<>(items);
        this.codes = Collections.unmodifiableList(copy);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            // Exact class comparison instead of instanceof; since the class is final, both behave
            // the same.
            if (StateSnapshot.class == otherClass) {
                StateSnapshot snapshot = (StateSnapshot) other;
                if (this.enabled != snapshot.enabled) {
                    return false;
                } else if (this.visible != snapshot.visible) {
                    return false;
                } else {
                    return this.codes.equals(snapshot.codes);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Flags count as 1 or 0, e.g. enabled true, visible false and an empty list give
        // (1*31+0)*31+1 = 962.
        int result = (this.enabled ? 1 : 0) * 31;
        result = (result + (this.visible ? 1 : 0)) * 31;
        return result + this.codes.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(StringFog.decrypt("", ""));
        builder.append(this.enabled);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.visible);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.codes);
        builder.append("}");
        return builder.toString();
    }
}
