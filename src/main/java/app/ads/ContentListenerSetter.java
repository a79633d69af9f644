package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import app.common.LockPool;

import java.util.ArrayList;

public final class ContentListenerSetter implements ValueExtractor {
    @Override
    public final Object invoke(ArrayList list, LockPool lock) {
        ((InneractiveContentController) list.get(0)).setEventsListener((VideoContentListener) list.get(1));
        return null;
    }
}
