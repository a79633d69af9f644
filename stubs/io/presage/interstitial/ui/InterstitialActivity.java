// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.ui.InterstitialActivity: only the members this library calls.
package io.presage.interstitial.ui;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
