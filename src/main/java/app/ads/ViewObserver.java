package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/*
 * Observes the views replayed to it (ActionTask 22) and the activities resumed (through the lifecycle
 * pool): each goes to the processor's target script functions, which decide what to track.
 */
public final class ViewObserver extends LifecycleBase {
    public final EventProcessor processor;
    public final ArrayList targets;

    public ViewObserver(EventProcessor processor, ArrayList targets) {
        this.processor = processor;
        this.targets = targets != null ? targets : new ArrayList();
    }

    public final void observe(View view) {
        run(view);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        run(activity);
    }

    private void run(Object subject) {
        if (subject == null) {
            return;
        }
        for (Object target : new ArrayList(targets)) {
            ClickTracker function = (ClickTracker) target;
            Scope scope = processor.scope;
            try {
                function.track(scope, scope.root, processor, new ArrayList(Collections.singletonList(subject)));
            } catch (Throwable e) {
                new ErrorHandler(processor, scope, function.name, e).report(processor.getTag());
            }
        }
    }
}
