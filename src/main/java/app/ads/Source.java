package app.ads;

import android.content.Context;

/* One source of an identifier collected before the networks start; it stores what it finds in the manager. */
public interface Source {
    void load(AdManager manager, String name, Context context);
}
