// Stand-in for kotlinx.serialization.json.Json (renamed): a format holding its configuration.
package jsonformat;

import jsonoutput.JsonConfiguration;

public class Json {
    public final JsonConfiguration configuration;

    public Json(JsonConfiguration configuration) {
        this.configuration = configuration;
    }
}
