package app.ads;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

public final class PublisherIdExtractor implements ValueExtractor {
    @Override
    public final Object apply(ArrayList list, s1.i session) {
        return SmaatoSdk.getPublisherId();
    }
}
