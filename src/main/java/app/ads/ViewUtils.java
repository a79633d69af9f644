package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/*
 * View-tree helpers for the scanners.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Adds to out the views under root that are instances of type and whose class name matches
     * include (if not empty) and not exclude. skip (if not null) and its subtree are left out;
     * includeRoot decides whether root itself may be added; hidden views only with searchHidden.
     */
    public static void collect(View root, Class type, Object skip, boolean includeRoot, boolean searchHidden,
                               ArrayList include, ArrayList exclude, ArrayList out) {
        if (root == null || root == skip) {
            return;
        }
        if (!searchHidden && root.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = root.getClass().getName();
        if (startsWithAny(name, exclude)) {
            return;
        }
        if (includeRoot && (type == null || type.isInstance(root))
                && (include == null || include.isEmpty() || startsWithAny(name, include))) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, skip, true, searchHidden, include, exclude, out);
            }
        }
    }

    public static boolean startsWithAny(String name, ArrayList prefixes) {
        if (prefixes == null) {
            return false;
        }
        for (Object p : prefixes) {
            if (p != null && !p.toString().isEmpty() && name.startsWith(p.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The Activity a view lives in, or null. */
    public static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Activity activity = fromContext(view.getContext());
        if (activity == null && view.getRootView() != null) {
            activity = fromContext(view.getRootView().getContext());
        }
        return activity;
    }

    private static Activity fromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
