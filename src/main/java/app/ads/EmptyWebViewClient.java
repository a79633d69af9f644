/*
 * A WebViewClient that overrides nothing, so every callback keeps the platform's default behavior.
 */
package app.ads;

import android.webkit.WebViewClient;

public final class EmptyWebViewClient extends WebViewClient {
}
