// Stand-in for the maio SDK class jp.maio.sdk.android.HtmlBasedAdActivity: only the members this library calls.
package jp.maio.sdk.android;

import android.app.Activity;

public class HtmlBasedAdActivity extends Activity {
}
