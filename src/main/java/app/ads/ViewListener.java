package app.ads;

import android.view.View;

public interface ViewListener {
    void onView(AdView2 ad, View view);
}
