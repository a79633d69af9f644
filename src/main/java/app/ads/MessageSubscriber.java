package app.ads;

import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Subscriber a hook script registers on the AppLovin communicator: keeps the data of the last message received per
 * subscriber id so the script can read it with {@link #lastMessage(String)}.
 */
public final class MessageSubscriber implements AppLovinCommunicatorSubscriber {
    public static final ConcurrentHashMap<String, Bundle> LAST_MESSAGES = new ConcurrentHashMap<>();

    public final String name;

    public MessageSubscriber(String name) {
        this.name = name;
    }

    public static Bundle lastMessage(String name) {
        return name == null ? null : LAST_MESSAGES.get(name);
    }

    @Override
    public final String getCommunicatorId() {
        return name;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
        Bundle data = message == null ? null : message.getMessageData();
        if (name != null && data != null) {
            LAST_MESSAGES.put(name, data);
        }
    }
}
