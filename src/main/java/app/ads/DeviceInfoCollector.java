/*
 * Builds a JSON report from the result of JsonUtils.copyJson applied to the caller's object, or to
 * an empty object when that is null. It then adds the app key and user id, and when includeDetails
 * is set also adds screen, token, timezone, SDK, platform, build, package, Wi-Fi, mobile network,
 * traffic, memory and extra settings fields. Most probes that can fail sit in their own try block
 * and log the failure, so a missing permission or service drops only that section. Receive-rate
 * tracking keeps its last sample in static fields that every instance shares.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Log tag used when parsing the extra settings JSON fails.
     */
    public static final String TAG = StringFog.decrypt("", "");

    public final Context context;
    public final DeviceSettings settings;

    /**
     * Written to the report only when positive; zero or a negative value leaves the start-time key
     * out.
     */
    public final long startTime;

    /**
     * Static, so all instances share one baseline; both fields are updated together, and only when
     * TrafficStats reports a supported total.
     */
    public static long lastRxBytes;
    public static long lastRxTime;

    public DeviceInfoCollector(Context context,
                               DeviceSettings settings,
                               long startTime)
    {
        this.context = context;
        this.settings = settings;
        this.startTime = startTime;

        // Creates an SdkInitializer for the context; the instance is not kept.
        new SdkInitializer(context);
    }

    /**
     * newSession is written as a boolean near the end, includeDetails controls the whole detailed
     * section, and simFields adds SIM operator fields. JSONException can escape only from puts
     * outside a try block, such as the screen size or platform fields.
     */
    public JSONObject collect(final JSONObject data,
                              boolean newSession,
                              boolean includeDetails,
                              boolean simFields) throws JSONException {
        // All keys below go into result, not into data.
        JSONObject result = JsonUtils.copyJson((data != null) ? data : (new JSONObject()), false);

        // The app key takes priority. The fallback key is used only when the app key is null or
        // empty, so at most one of the two values is written.
        if(!TextUtils.isEmpty(settings.appKey)) {
            result.put(StringFog.decrypt("", ""), settings.appKey);
        } else if(!TextUtils.isEmpty(settings.fallbackKey)) {
            result.put(StringFog.decrypt("", ""), settings.fallbackKey);
        }

        String userId = settings.userId;
        if(!TextUtils.isEmpty(userId)) {
            result.put(StringFog.decrypt("", ""), userId);
        }

        // Without includeDetails, the report holds only the copied input, the key and the user id.
        if(includeDetails) {
            if (startTime > 0) {
                result.put(StringFog.decrypt("", ""), startTime);
            }

            result.put(StringFog.decrypt("", ""), settings.screenWidth);
            result.put(StringFog.decrypt("", ""), settings.screenHeight);

            String token;
            // The token is read while holding the lock on settings, so the read is ordered with
            // any writer that synchronizes on the same object.
            synchronized (settings) {
                token = settings.token;
            }
            result.put(StringFog.decrypt("", ""), token);
            result.put(StringFog.decrypt("", ""), settings.pluginVersion);
            // This is the raw offset in hours and ignores daylight saving. For example, -18000000
            // ms gives -5.0, and 19800000 ms gives 5.5.
            result.put(StringFog.decrypt("", ""), Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0d);
            result.put(StringFog.decrypt("", ""), IronSourceAdQuality.getSDKVersion());

            // Value depends on which of two classes can be loaded
            String platform;
            // The primary class is checked first, so when both classes are present the primary
            // platform is reported; when neither loads, the default is used.
            try {
                Class.forName(StringFog.decrypt("", ""));
                platform = InfoKeys.PLATFORM_PRIMARY;
            } catch (ClassNotFoundException e) {
                try {
                    Class.forName(StringFog.decrypt("", ""));
                    platform = InfoKeys.PLATFORM_SECONDARY;
                } catch (ClassNotFoundException e2) {
                    platform = InfoKeys.PLATFORM_DEFAULT;
                }
            }
            result.put(StringFog.decrypt("", ""), platform);
            result.put(StringFog.decrypt("", ""), Build.MODEL);
            result.put(StringFog.decrypt("", ""), Build.MANUFACTURER);
            result.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));

            result.put(StringFog.decrypt("", ""), Build.VERSION.RELEASE);

            String packageName = context.getPackageName();

            PackageManager pm = context.getPackageManager();

            // Each package lookup has its own try block, so a NameNotFoundException or JSON
            // failure drops only that field and logs the reason.
            try {
                result.put(InfoKeys.PACKAGE_NAME, packageName);
            } catch (JSONException e) {
                Logger.logException(InfoKeys.TAG, InfoKeys.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            try {
                result.put(InfoKeys.INSTALLER, pm.getInstallerPackageName(packageName));
            } catch (JSONException e) {
                Logger.error(InfoKeys.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }

            try {
                // Flags 0 requests no extra package data. The version code is stored as a decimal
                // string, so 42 becomes "42".
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                result.put(InfoKeys.VERSION_CODE, Integer.toString(info.versionCode));
                result.put(InfoKeys.VERSION_NAME, info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                StringBuilder builder = new StringBuilder();
                StringUtils.appendTo("", "", packageName, builder);
                Logger.error(InfoKeys.TAG, builder.append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
            } catch (JSONException e) {
                Logger.error(InfoKeys.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }

            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                result.put(InfoKeys.APP_LABEL, pm.getApplicationLabel(appInfo).toString());
            } catch (PackageManager.NameNotFoundException e) {
                StringBuilder builder = new StringBuilder();
                StringUtils.appendTo("", "", packageName, builder);
                Logger.error(InfoKeys.TAG, builder.append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
            } catch (JSONException e) {
                Logger.error(InfoKeys.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }

            try {
                // Wi-Fi details are added only when the permission check passes; otherwise the
                // section is skipped without logging.
                if (context.checkCallingOrSelfPermission(StringFog.decrypt("", "")) == PackageManager.PERMISSION_GRANTED) {
                    WifiManager wm = (WifiManager) context.getSystemService(StringFog.decrypt("", ""));
                    WifiInfo info = wm.getConnectionInfo();
                    result.put(DeviceKeys.WIFI_STATE, info.getSupplicantState());
                    // RSSI and link speed are added only once association has COMPLETED; in any
                    // other supplicant state only the state is reported.
                    if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                        result.put(DeviceKeys.RSSI, info.getRssi());
                        result.put(DeviceKeys.LINK_SPEED, info.getLinkSpeed());
                    }
                }
            } catch (Throwable e) {
                Logger.logException(DeviceKeys.TAG, DeviceKeys.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringFog.decrypt("", ""));
                // Only the mobile network type is queried. A null result adds nothing, and a state
                // other than CONNECTED adds only the state.
                NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (info != null) {
                    result.put(DeviceKeys.NETWORK_STATE, info.getState());
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        result.put(DeviceKeys.NETWORK_TYPE, info.getType());
                        result.put(DeviceKeys.NETWORK_TYPE_NAME, info.getTypeName());
                        result.put(DeviceKeys.SUBTYPE, info.getSubtype());
                        result.put(DeviceKeys.SUBTYPE_NAME, info.getSubtypeName());
                        result.put(DeviceKeys.OPERATOR, telephonyManager.getNetworkOperator());
                        result.put(DeviceKeys.OPERATOR_NAME, telephonyManager.getNetworkOperatorName());
                        result.put(DeviceKeys.COUNTRY_ISO, telephonyManager.getNetworkCountryIso());
                        // SIM operator fields need both the simFields flag and a connected mobile
                        // network.
                        if (simFields) {
                            result.put(DeviceKeys.SIM_OPERATOR, telephonyManager.getSimOperator());
                            result.put(DeviceKeys.SIM_OPERATOR_NAME, telephonyManager.getSimOperatorName());
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.logException(DeviceKeys.TAG, DeviceKeys.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            JSONObject deviceInfo;
            // The cached device info is read under the DeviceKeys class lock and then merged into
            // result through a JsonUtils copy.
            synchronized (DeviceKeys.class) {
                deviceInfo = DeviceKeys.cachedInfo;
            }

            JsonUtils.merge(result, JsonUtils.copyJson(deviceInfo, false), false);

            try {
                // Rate since the previous collect (the first one only sets the baseline)
                long bytesOld = lastRxBytes;
                long timeOld = lastRxTime;
                long timeNow = System.currentTimeMillis();

                long bytesNow = TrafficStats.getTotalRxBytes();
                // When the platform reports UNSUPPORTED, neither the totals nor the baseline
                // change.
                if(bytesNow != TrafficStats.UNSUPPORTED) {
                    // The rate is in bytes per second: 2000000 bytes over 4000 ms gives 1000 /
                    // 4000 * 2000000 = 500000. A clock that did not move forward skips the rate
                    // but still refreshes the baseline.
                    if (timeOld > 0 && timeNow > timeOld) {
                        result.put(DeviceKeys.RX_RATE, Math.round(1000F / (float) (timeNow - timeOld) * (float) (bytesNow - bytesOld)));
                    }
                    result.put(DeviceKeys.RX_BYTES, bytesNow);
                    lastRxBytes = bytesNow;
                    lastRxTime = timeNow;
                }
            } catch (Throwable e) {
                Logger.logException(DeviceKeys.TAG, DeviceKeys.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            result.put(StringFog.decrypt("", ""), newSession);

            try {
                ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // Memory values become whole megabytes by integer division, so 1610612736 bytes
                // becomes 1536.
                long bytesPerMb = 1048576;
                result.put(DeviceKeys.AVAIL_MEM, mi.availMem / bytesPerMb);
                result.put(DeviceKeys.THRESHOLD, mi.threshold / bytesPerMb);
                // The low-memory flag is written only when true, so its absence means false.
                if(mi.lowMemory)
                    result.put(DeviceKeys.LOW_MEMORY, mi.lowMemory);
                result.put(DeviceKeys.TOTAL_MEM, mi.totalMem / bytesPerMb);
            } catch(Throwable e) {
                Logger.warn(DeviceKeys.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }

            try {
                // A JSONException here is ignored and only drops the extras key.
                result.put(DeviceKeys.EXTRA_INFO, JsonUtils.copyJson(DeviceKeys.getExtras(), false));
            } catch(JSONException ignored) {}

            try {
                // extraJson is parsed again on every call. Two keys are removed, and the rest is
                // added only if anything remains, so an object holding just those two keys adds
                // nothing. Any parse failure is logged under TAG.
                JSONObject extra = new JSONObject(settings.extraJson);
                extra.remove(StringFog.decrypt("", ""));
                extra.remove(StringFog.decrypt("", ""));
                if (extra.length() > 0) {
                    result.putOpt(StringFog.decrypt("", ""), extra);
                }
            } catch (Exception e) {
                Logger.logException(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
            }
        }

        return result;
    }
}
