/*
 * Sets the EventListener at list index 1 on the rewarded-ad notifications object at index 0, then
 * returns null because the call yields no value.
 */
package app.ads;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

import runtime.CallContext;

public final class EventListenerSetter implements ValueExtractor {

    @Override
    public final Object extract(ArrayList list, CallContext context) {
        ((RewardedAdEventListenerNotifications) list.get(0)).setEventListener((EventListener) list.get(1));
        return null;
    }
}
