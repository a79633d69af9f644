/*
 * Starts one ad load on one network adapter for a request. It does nothing if `manager.allow` is
 * set, the request is null, the adapter is already in `startedAdapters`, or the manager has no
 * helper. Otherwise it posts a notice for the unit and fires the callback depending on request
 * readiness. It stops early when the installed SDK version is below the request's minimum. Past
 * that check it logs, installs three state listeners, and, when preferences are disabled, posts a
 * start status and a `LoadTask`. If `attach` then fails, the adapter is recorded as started.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdLoadTask extends BaseHandler {
    public final String adUnitId;
    public final NetworkAdapter adapter;
    public final AdRequest request;
    public final AdManager manager;
    public final BaseHandler callback;
    public final StateRegistry registry;
    public final String source;
    public final boolean primary;

    public AdLoadTask(AdManager manager, AdRequest request, NetworkAdapter adapter, String adUnitId, boolean primary, BaseHandler callback, String source, StateRegistry registry) {
        this.manager = manager;
        this.request = request;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.primary = primary;
        this.callback = callback;
        this.source = source;
        this.registry = registry;
    }

    @Override
    public final void execute() {
        if (!this.manager.allow.get() && this.request != null) {
            AdManager manager = this.manager;
            ArrayList startedAdapters;
            synchronized (manager) {
                // Only the list reference is read under the manager's lock. The `contains` check
                // and the later `add` both run outside it.
                startedAdapters = manager.startedAdapters;
            }

            if (!startedAdapters.contains(this.adapter)) {
                AppHelper helper = this.manager.helper;
                if (helper != null) {
                    String unitKey = this.adUnitId;
                    AdRequest request = this.request;
                    // Posted to the main thread before any readiness or version check, so it
                    // happens even if the task stops early.
                    MainThreadPoster.post(new TaskRunnable(helper, unitKey, request, 9));
                    boolean ready;
                    synchronized (request) {
                        // Readiness is read under the request's own lock. It is read again further
                        // down after the listeners are installed.
                        ready = request.options.isReady();
                    }

                    // Together with the later check, the callback may be posted twice (not ready,
                    // then ready) or not at all (ready, then not ready).
                    if (!ready) {
                        BaseHandler callback = this.callback;
                        if (callback != null) {
                            MainThreadPoster.post(callback);
                        }
                    }

                    String minVersion = this.request.getMinVersion();
                    // A negative comparison means the installed SDK is older than the required
                    // minimum. The task then posts a `TaskRunnable2` and returns before any
                    // listeners are installed.
                    if (minVersion != null && StringUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), minVersion) < 0) {
                        MainThreadPoster.post(new TaskRunnable2(this, 16));
                        return;
                    }

                    String prefix = StringFog.decrypt("", "");
                    StringBuilder builder = new StringBuilder()
                            .append(StringFog.decrypt("", "")).append(this.source)
                            .append(StringFog.decrypt("", ""));
                    String first;
                    String second;
                    // Only the choice of message suffix depends on `primary`.
                    if (this.primary) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }

                    String message = builder.append(StringFog.decrypt(first, second)).toString();
                    int level = LogLevel.current;
                    String tag = StringUtils.buildWith("", "", prefix, new StringBuilder());
                    Logger.info(tag, tag, message, false);
                    StateRegistry registry = this.registry;
                    (registry.listeners = registry.createListeners()).put(StateRegistry.KEY_FIRST, new StateCallback(registry, 2));
                    registry.listeners.put(StateRegistry.KEY_SECOND, new StateCallback(registry, 1));
                    registry.listeners.put(StateRegistry.KEY_THIRD, new StateCallback(registry, 0));
                    boolean readyNow;
                    synchronized (request) {
                        readyNow = request.options.isReady();
                    }

                    if (readyNow) {
                        BaseHandler callback = this.callback;
                        if (callback != null) {
                            MainThreadPoster.post(callback);
                        }
                    }

                    Preferences preferences = Preferences.getInstance();
                    boolean enabled;
                    synchronized (preferences) {
                        enabled = preferences.enabled;
                    }

                    // The start-and-load branch runs only when the shared preferences flag is
                    // false. The flag is read under the preferences lock.
                    if (!enabled) {
                        AdManager targetManager = this.manager;
                        AdRequest targetRequest = this.request;
                        String source = this.source;
                        // `allow` is read again here because it may have been set since the check
                        // at the top.
                        if (!targetManager.allow.get()) {
                            String unitId = targetRequest.config.id;
                            AppHelper targetHelper = targetManager.helper;
                            if (targetHelper != null) {
                                ErrorStatus defaults = ErrorStatus.STARTED;
                                MainThreadPoster.post(new TaskRunnable(targetHelper, unitId, defaults, 10));
                                MainThreadPoster.post(new LoadTask(targetManager, targetRequest, unitId, source, 2));
                            }
                        }

                        // When `attach` returns false, the adapter is added to `startedAdapters`.
                        // A later task for the same adapter then returns at the `contains` check.
                        if (!this.manager.attach(this.request.config.id)) {
                            AdManager owner = this.manager;
                            ArrayList loaded;
                            synchronized (owner) {
                                loaded = owner.startedAdapters;
                            }

                            loaded.add(this.adapter);
                            return;
                        }
                    }
                }
            }
        }
    }
}
