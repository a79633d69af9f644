package app.ads;

import java.util.List;

/*
 * Result of one integrity source: its codes, whether it found anything (enabled), the reason
 * it could not check (subtitle) and details (title).
 */
public final class ResponseConfig {
    public final List entries;
    public final boolean enabled;
    public final String subtitle;
    public final String title;

    public ResponseConfig(List entries, boolean enabled, String subtitle, String title) {
        this.entries = entries;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.title = title;
    }
}
