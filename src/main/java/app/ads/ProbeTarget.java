package app.ads;

/*
 * A client installed by the library; compared by identity to find where a WebView keeps it.
 */
public interface ProbeTarget {
}
