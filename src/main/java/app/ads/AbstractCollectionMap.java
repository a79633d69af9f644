/*
 * Declares an abstract indexed key/value store whose subclasses supply lookup, insertion, removal
 * and element access, plus static helpers for set equality and key retention. toArray is built
 * only on size and getElement, so it works for any subclass that keeps those two consistent. The
 * constructor chosen sets kind, which decides how toString renders.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractCollectionMap {
    /**
     * Set once by the constructor: 0 for the two-string form, which also creates entries, and 1
     * for the no-argument form, which leaves entries, first and second null.
     */
    public final int kind;
    public Collection entries;
    public Object first;
    public Object second;

    public AbstractCollectionMap(String first, String second) {
        this.kind = 0;
        this.entries = new ArrayList();
        this.first = first;
        this.second = second;
    }

    public AbstractCollectionMap() {
        this.kind = 1;
    }

    public abstract void clear();

    public abstract Object getElement(int index, int offset);

    public abstract Map getMap();

    public abstract int size();

    @Override
    public String toString() {
        // Kind 0 casts entries to ArrayList, runs its text through three replace calls and adds a
        // prefix; kind 1 uses Object.toString.
        switch (this.kind) {
            case 0:
                String prefix = StringFog.decrypt("", "");
                String listText = ((ArrayList) this.entries).toString();
                String target = StringFog.decrypt("", "");
                listText = listText.replace(target, StringFog.decrypt("", ""));
                target = StringFog.decrypt("", "");
                listText = listText.replace(target, "");
                target = StringFog.decrypt("", "");
                listText = listText.replace(target, "");
                return prefix + listText;
            default:
                return super.toString();
        }
    }

    /**
     * Non-Set arguments are unequal; a NullPointerException or ClassCastException from containsAll
     * also counts as unequal rather than propagating.
     */
    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        } else {
            if (other instanceof Set) {
                Set otherSet = (Set) other;

                try {
                    if (set.size() == otherSet.size() && set.containsAll(otherSet)) {
                        return true;
                    }
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Removes through the key set's iterator so the map itself shrinks, e.g. keys {a,b,c} with
     * collection {a} drop b and c and return true.
     */
    public static boolean retainAllKeys(Map map, Collection collection) {
        int originalSize = map.size();
        Iterator iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
            }
        }

        return originalSize != map.size();
    }

    public abstract int indexOf(Object key);

    public abstract void put(Object key, Object value);

    public abstract void removeAt(int index);

    public abstract int lastIndexOf(Object value);

    public abstract Object setAt(int index, Object value);

    /**
     * Reuses array if it holds size() elements, otherwise allocates one of the same component
     * type; offset goes unchanged to each getElement call.
     */
    public Object[] toArray(int offset, Object[] array) {
        int count = this.size();
        if (array.length < count) {
            Class componentType = array.getClass().getComponentType();
            array = (Object[]) Array.newInstance(componentType, count);
        }

        for (int index = 0; index < count; ++index) {
            array[index] = this.getElement(index, offset);
        }

        // A longer array gets null right after the last element, e.g. size 2 into length 5 nulls
        // index 2.
        if (array.length > count) {
            array[count] = null;
        }

        return array;
    }
}
