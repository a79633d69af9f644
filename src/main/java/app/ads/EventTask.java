/*
 * Writes a value under a key into the helper's encrypted store. For type 0 it also stores the
 * current time in milliseconds under a key built from the original key, so the write can be dated
 * later. Any other type value performs only the plain write.
 */
package app.ads;

import java.util.Calendar;

public final class EventTask extends BaseHandler {
    public final int type;
    public final String value;
    public final String key;
    public final AppHelper sink;

    public EventTask(AppHelper sink, String key, String value, int type) {
        this.type = type;
        this.sink = sink;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        int type = this.type;
        String value = this.value;
        String key = this.key;
        AppHelper sink = this.sink;

        switch (type) {
            case 0:
                {
                    sink.writeEncrypted(key, value);
                    // The timestamp key is derived from `key`, so each key has its own timestamp
                    // entry.
                    String timestampKey = StringUtils.build("", "", new StringBuilder().append(key));
                    String tag = Constants.TAG;
                    sink.writeEncrypted(timestampKey, Long.toString(Calendar.getInstance().getTimeInMillis()));
                    return;
                }
            default:
                sink.writeEncrypted(key, value);
                return;
        }
    }
}
