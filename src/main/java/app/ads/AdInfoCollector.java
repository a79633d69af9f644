/*
 * Gathers device-integrity signals into a scored result and decrypts payloads with keys held in a
 * short-lived cache. `init` builds an `AdCoordinator` over four `AdSource` checks and runs
 * `collect` once. `collect` combines two state snapshots with each source's codes, sorts the codes
 * into severe and warning lists, sums a score and publishes the outcome in `cachedResult`.
 * `decryptPayload` takes a cache entry out by key, derives a 32-byte key from the entry's salt and
 * the payload's IV, and runs an authenticated GCM decryption. Every failure in that method returns
 * null after logging.
 */
package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.common.LockPool;
import app.core.ResultHolder;
import app.logging.LogWriter;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdInfoCollector {
    public final SdkConfig settings;
    public AdCoordinator collector;
    /**
     * Volatile so other threads see the holder most recently published by `collect`. The
     * constructor seeds it with an empty `ResultData`, so it is not null before the first
     * collection.
     */
    public volatile ResultHolder cachedResult;
    public Context context;
    public final AdStore registry;
    public final CryptoUtils crypto;
    public final CryptoCache cache;
    public final LockPool lock;

    public AdInfoCollector(SdkConfig settings) {
        CryptoUtils crypto = new CryptoUtils();
        ResultData initialData = new ResultData();
        this.cachedResult = new ResultHolder(initialData);
        this.settings = settings;
        this.crypto = crypto;
        this.lock = new LockPool(6);
        this.registry = new AdStore(this.crypto, this.lock, settings);
        this.cache = new CryptoCache();
    }

    /**
     * Returns null and only logs when `init` has not set `collector`. Otherwise each call builds a
     * fresh `ResultData` from scratch.
     */
    public final ResultHolder collect() {
        AdCoordinator collector = this.collector;
        if (collector != null) {
            ArrayList errors = new ArrayList<>();
            ArrayList codes = new ArrayList<>();
            StateSnapshot state;
            try {
                state = ConfigStore.load(collector.context);
            } catch (Exception e) {
                // On a load failure the error is recorded and a snapshot with code 7 and both
                // flags true is substituted. Both true flags add nothing to the score below.
                errors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList<>();
                fallbackCodes.add(Integer.valueOf(7));
                state = new StateSnapshot(true, true, fallbackCodes);
            }
            codes.addAll(state.codes);

            TrackerSnapshot tracker;
            try {
                tracker = StateTracker.load(collector.context);
            } catch (Exception e) {
                // The fallback tracker has all four flags true, so the +2 penalty for "all four
                // false" cannot apply to it.
                errors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList<>();
                fallbackCodes.add(Integer.valueOf(21));
                tracker = new TrackerSnapshot(true, true, true, true, fallbackCodes);
            }
            codes.addAll(tracker.codes);

            HashMap details = new HashMap<>();
            ArrayList severeCodes = new ArrayList<>();
            ArrayList warningCodes = new ArrayList<>();
            ArrayList results = new ArrayList<>();
            Iterator iterator = collector.sources.iterator();
            // Sources run in list order. An exception in one is caught per source, so the
            // remaining sources still run.
            while (iterator.hasNext()) {
                AdSource source = (AdSource) iterator.next();
                try {
                    ResponseConfig config = source.load();
                    results.add(new KeyValuePair(source.getName(), config));
                    // Every code is kept in `codes`, including skipped ones. The classification
                    // below only fills the severe and warning lists.
                    codes.addAll(config.entries);
                    if (!config.enabled && config.subtitle != null) {
                        errors.add(source.getName() + StringFog.decrypt("", "") + config.subtitle);
                    }
                    if (config.title != null) {
                        details.put(source.getName(), config.title);
                    }
                    source.getName();
                    // 30-44 are skipped, 60-64 are severe, 50-56 are warnings
                    for (Integer code : (List<Integer>) config.entries) {
                        int value = code;
                        // Traces: 61 goes to `severeCodes`, 55 to `warningCodes`, and 31 or 57 go
                        // to neither list.
                        if (value != 30 && value != 31 && value != 33 && value != 32
                                && value != 40 && value != 42 && value != 44 && value != 41) {
                            if (value != 63 && value != 64 && value != 61 && value != 62
                                    && value != 60) {
                                if (value >= 50 && value <= 56) {
                                    warningCodes.add(code);
                                }
                                continue;
                            }
                            severeCodes.add(code);
                        }
                    }
                } catch (Exception e) {
                    errors.add(source.getName() + StringFog.decrypt("", "") + e.getMessage());
                    // A failing source still gets a disabled placeholder. This keeps one result
                    // per source, and the placeholder adds no weight to the score.
                    results.add(new KeyValuePair(source.getName(),
                            new ResponseConfig(Collections.EMPTY_LIST, false, null, null)));
                }
            }

            // Score trace: a state that is enabled but not visible gives 1. A tracker with all
            // four flags false adds 2, making 3. One enabled source with no weight in
            // `AdCoordinator.codes` adds the default 1, for a total of 4.
            int score = state.enabled ? 0 : 1;
            if (!state.visible) {
                score++;
            }
            if (!tracker.enabled && !tracker.visible && !tracker.paused && !tracker.hidden) {
                score += 2;
            }
            int size = results.size();
            for (int index = 0; index < size; index++) {
                KeyValuePair result = (KeyValuePair) results.get(index);
                if (result.value.enabled) {
                    // Weights are looked up by source name. Names missing from the map count as 1.
                    Integer weight = (Integer) AdCoordinator.codes.get(result.key);
                    score += weight != null ? weight.intValue() : 1;
                }
            }

            ResultData data = new ResultData();
            data.score = score;
            data.severeCodes = severeCodes;
            data.warningCodes = warningCodes;
            data.details = details;
            data.codes = codes;
            data.errors = errors;
            // Stores the new holder in `cachedResult` and returns that same holder.
            return this.cachedResult = new ResultHolder(data);
        }
        LogWriter.info(StringFog.decrypt("", ""));
        return null;
    }

    public final void init(Context context) {
        // Keeps the application context, so the stored reference does not tie up the caller's
        // context.
        this.context = context.getApplicationContext();
        this.collector = new AdCoordinator(this.context, Arrays.asList(new AdSource[]{new RootedDeviceSource(this.context),
                new EmulatorSource(this.context), new DebuggerSource(this.context), new HookFrameworkSource(this.context)}));
        // Runs one collection right away so `cachedResult` holds real data after `init`.
        this.collect();
    }

    public final byte[] decryptPayload(byte[] payload, String key) {
        CryptoCache cache = this.cache;
        // The entry is removed before its age is checked. Each key can therefore decrypt at most
        // once, and expired entries are discarded as well.
        CacheEntry entry = (CacheEntry) cache.entries.remove(key);
        if (entry == null || System.currentTimeMillis() - entry.createdAt > cache.maxAge) {
            entry = null;
        }
        if (entry != null) {
            Charset charset = Charsets.CHARSET;
            // 29 is the smallest valid size: 1 length byte, a 12-byte IV and a 16-byte GCM tag, as
            // required by the checks below.
            if (payload.length < 29) {
                LogWriter.warning(StringUtils.build("", "",
                        new StringBuilder().append(StringFog.decrypt("", "")).append(payload.length)));
                return null;
            }

            // payload layout: [iv length][iv][ciphertext]
            int ivEnd = (payload[0] & 0xff) + 1;
            if (ivEnd > payload.length) {
                LogWriter.warning(StringFog.decrypt("", ""));
                return null;
            }

            byte[] iv = Arrays.copyOfRange(payload, 1, ivEnd);
            byte[] cipherText = Arrays.copyOfRange(payload, ivEnd, payload.length);
            if (cipherText.length < 16) {
                LogWriter.warning(StringFog.decrypt("", ""));
                return null;
            }

            byte[] keyInfo = CryptoUtils.KEY_INFO;
            // The derivation info is `KEY_INFO` followed by the three bytes 0, 1 and 2.
            byte[] info = new byte[keyInfo.length + 3];
            System.arraycopy(keyInfo, 0, info, 0, keyInfo.length);
            info[keyInfo.length] = (byte) 0;
            info[keyInfo.length + 1] = (byte) 1;
            info[keyInfo.length + 2] = (byte) 2;
            byte[] derivedKey = CryptoUtils.deriveKey(entry.salt, iv, info);
            // The entry's text becomes the additional authenticated data. Decryption only succeeds
            // if the same text was bound at encryption time.
            byte[] aad = entry.text.getBytes(Charsets.CHARSET);
            if (derivedKey.length != 32) {
                String message = StringFog.decrypt("", "");
                LogWriter.reportSize(derivedKey.length, message);
                return null;
            }

            if (iv.length != 12) {
                String message = StringFog.decrypt("", "");
                LogWriter.reportSize(iv.length, message);
                return null;
            }

            if (cipherText.length < 16) {
                LogWriter.warning(StringFog.decrypt("", ""));
                return null;
            }

            try {
                Cipher cipher = Cipher.getInstance(CryptoUtils.TRANSFORMATION);
                // Mode 2 is `Cipher.DECRYPT_MODE`. The 128 sets the GCM tag length in bits.
                cipher.init(2, new SecretKeySpec(derivedKey, StringFog.decrypt("", "")),
                        new GCMParameterSpec(128, iv));
                cipher.updateAAD(aad);
                // `doFinal` verifies the tag. A mismatch throws a `GeneralSecurityException`,
                // which is caught below and yields null.
                return cipher.doFinal(cipherText);
            } catch (GeneralSecurityException e) {
                com.applovin.impl.za.f(StringFog.decrypt("", ""), e);
                return null;
            }
        } else {
            LogWriter.info(com.google.android.gms.internal.measurement.a_2.f("", "", key));
            return null;
        }
    }
}
