// Stand-in for okhttp3.Headers.Builder (renamed): names and values, alternating.
package http;

import java.util.ArrayList;

public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();

    public HeadersBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }
}
