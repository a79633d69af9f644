// Stand-in for kotlinx.serialization.json.JsonClassDiscriminator (renamed).
package jsonformat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    String discriminator();
}
