// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicatorMessage: only the members this library calls.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    private final Bundle data;
    private final String topic;

    public AppLovinCommunicatorMessage(Bundle data, String topic) {
        this.data = data;
        this.topic = topic;
    }

    public Bundle getMessageData() {
        return data;
    }

    public String getTopic() {
        return topic;
    }
}
