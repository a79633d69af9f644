package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/* The names the id sources' values are kept under: one default source, or a chain of three. */
public final class SourceNames {
    public static final String DEFAULT_SOURCE = StringFog.decrypt("", "");
    public static final List CHAIN_SOURCES = Collections.unmodifiableList(Arrays.asList(
            StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "")));

    private SourceNames() {
    }
}
