/*
 * Adds no behaviour, so every WebChromeClient callback keeps its default implementation.
 */
package app.ads;

import android.webkit.WebChromeClient;

public final class BasicWebChromeClient extends WebChromeClient {
}
