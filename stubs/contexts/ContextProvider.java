// Stand-in for a Dagger Provider<Context> (renamed): provides the Context it was given.
package contexts;

import android.content.Context;

public class ContextProvider implements dependencies.Provider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
