package app.ads;

import android.content.Context;
import android.view.View;

/* A view of the library shown over a parent, filling it (TaskRunnable 1). */
public final class ContentView extends View {
    public ContentView(Context context) {
        super(context);
    }
}
