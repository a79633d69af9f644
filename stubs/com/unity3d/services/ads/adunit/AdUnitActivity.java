// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.adunit.AdUnitActivity: only the members this library calls.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
