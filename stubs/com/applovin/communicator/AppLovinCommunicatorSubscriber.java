// Stand-in for the AppLovin SDK interface com.applovin.communicator.AppLovinCommunicatorSubscriber: only the members this library calls.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
