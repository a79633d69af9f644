package app.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import runtime.CallContext;

/**
 * Runs one network's hook scripts: holds the global scope (the native functions and other globals), the chain of
 * script functions that global names resolve to, and the call context handed to natives. Events raised by the
 * listeners and lifecycle callbacks run the script function of the same name.
 */
public class ClickHandlerBase {
    public final String name;
    public final NetworkConfig config;
    /** The newest script function of the network; older ones are reached through {@link ClickTracker#resolve}. */
    public final ClickTracker resolver;
    public final Scope scope;
    public final CallContext callContext;

    public ClickHandlerBase(String name, NetworkConfig config, Map globals, Object owner) {
        this.config = config;
        this.name = name != null ? name : (config != null ? config.name : null);
        this.resolver = ClickTracker.newest(config);
        this.scope = new Scope(globals != null ? new java.util.HashMap(globals) : null, null, null, null, true);
        this.scope.context = this;
        if (!this.scope.variables.containsKey("logError")) {
            this.scope.variables.put("logError", new ErrorReporter(0));   // the scripts' error report (J7)
        }
        this.callContext = new CallContext(owner);
        this.callContext.handler = this;
    }

    public String getTag() {
        return this.name;
    }

    /**
     * Raises the event {@code event}: runs the script function of that name with {@code args}. A function declared
     * {@code sync} runs in the immediate pass ({@code immediate} true), any other in the later pass, so each runs
     * once per event. A missing function is reported only when {@code required}. Script errors are reported, not thrown.
     */
    public static AdResponse handle(ClickHandlerBase env, String event, boolean immediate, boolean required, List args) {
        if (env == null || event == null) {
            return null;
        }
        ClickTracker function = env.resolver != null ? env.resolver.resolve(event) : null;
        if (function == null) {
            if (required) {
                new ErrorHandler(env, env.scope, "no function " + event, null).report(env.getTag());
            }
            return null;
        }
        if (function.sync != immediate) {
            return null;
        }
        try {
            Scope scope = env.scope;
            return function.track(scope, scope.root, env, args != null ? new ArrayList(args) : new ArrayList());
        } catch (ErrorHandler e) {
            e.report(env.getTag());
        } catch (Throwable th) {
            new ErrorHandler(env, env.scope, event, th).report(env.getTag());
        }
        return null;
    }

    /** Records an event with its parameters (a list of arguments, or one argument) for the scripts. */
    public void record(String event, Object params) {
        handle(this, event, false, false, params instanceof List ? (List) params : Collections.singletonList(params));
    }

    /** The arguments of an activity event. */
    public static List buildParams(ClickHandlerBase env, Activity activity) {
        ArrayList params = new ArrayList();
        params.add(activity);
        return params;
    }
}
