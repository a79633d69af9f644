package app.ads;

import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

import runtime.CallContext;

/**
 * Hook adapter that owns installed listener wrappers: a wrapper reports each SDK callback here before it forwards
 * the call to the original listener. The callback is recorded as a hook event of the component that runs the script.
 */
public class AdOwner extends AdapterBase {

    public AdOwner(String name) {
        super(name);
    }

    /**
     * The network's functions plus the wrappers a hook script installs in place of an ad's listener: each takes the
     * original listener and returns a wrapper that reports every callback here and forwards it to the original;
     * also the natives that watch a full-screen ad, search an object's fields and give a request-params bridge.
     */
    @Override
    public HashMap getAdapters() {
        HashMap functions = super.getAdapters();
        functions.put("wrapAdListener", (ValueExtractor) (args, context) ->
                new LoggingAdListener(this, (AdListener) args.get(0), context));
        functions.put("wrapAppOpenAdLoadCallback", (ValueExtractor) (args, context) ->
                new AppOpenCallbackWrapper(this, (AppOpenAd.AppOpenAdLoadCallback) args.get(0), context));
        functions.put("wrapChartboostDelegate", (ValueExtractor) (args, context) ->
                new DelegateWrapper(this, (ChartboostDelegate) args.get(0), context));
        functions.put("wrapVideoAdListener", (ValueExtractor) (args, context) ->
                new VideoAdListenerWrapper(this, (VideoAdListener) args.get(0), context));
        // (the player's listener): the wrapper to set on a MediaPlayer / a VideoView
        functions.put("wrapPreparedListener", (ValueExtractor) (args, context) -> {
            PreparedListenerWrapper wrapper = new PreparedListenerWrapper(this, args.get(0), context);
            return new ForwardingPreparedListener(wrapper, wrapper);
        });
        functions.put("wrapVideoPreparedListener", (ValueExtractor) (args, context) -> {
            PreparedListenerWrapper wrapper = new PreparedListenerWrapper(this, args.get(0), context);
            return new PreparedRelay(wrapper, wrapper);
        });
        // (ad, adType): the ad's activity, once shown and once closed, is reported and raised in the scripts
        functions.put("watchFullScreenAd", (ValueExtractor) (args, context) -> {
            AdWrapper wrapper = new AdWrapper((ClickHandlerBase) context.handler, args.get(0),
                    (String) StringUtils.getArg(args, 1, String.class));
            Pool pool = Pool.getInstance();
            synchronized (pool) {
                pool.items.add(wrapper);
            }
            return wrapper;
        });
        // (root, condition, args..): the field of root, or of an object in it, for which condition(field, args..) holds
        functions.put("findField", (ValueExtractor) (args, context) -> {
            ClickHandlerBase env = (ClickHandlerBase) context.handler;
            HookEntry hook = new HookEntry(new HookFilter(null, (ClickTracker) args.get(1)));
            return WebViewClientFactory.lookupClient(args.get(0), new ConditionEvaluator(hook, env.scope, env,
                    NativeFunctions.rest(args, 2), 0), null, 2);
        });
        functions.put("newRequestParams", (ValueExtractor) (args, context) -> new RequestParamsBridge());
        return functions;
    }

    /**
     * Records the callback {@code callbackName} raised on {@code wrapper} with {@code args}. Never throws into the
     * calling SDK.
     */
    public void reportCallback(ValueProvider wrapper, CallContext context, String callbackName, Object[] args) {
        try {
            if (context == null || !(context.owner instanceof QualityComponent)) {
                return;
            }
            AdQualityController controller = ((QualityComponent) context.owner).manager;
            EventSink sink = controller != null ? controller.eventSink : null;
            if (sink == null) {
                return;
            }
            List<String> params = new ArrayList<String>();
            params.add(name);
            if (args != null) {
                for (Object arg : args) {
                    params.add(String.valueOf(arg));
                }
            }
            sink.record(callbackName, params);
        } catch (Throwable t) {
            Logger.error(name, "callback " + callbackName + " not reported: " + t);
        }
    }
}
