// Stand-in for the Smaato SDK class com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications: only the members this library calls.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.rewarded.EventListener;

public class RewardedAdEventListenerNotifications {
    public EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
