// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer (renamed): the class it creates and how.
package lifecycleextras;

import androidx.lifecycle.t0_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class<?> modelClass;
    public final Function1<CreationExtras, ? extends t0_2> initializer;

    public ViewModelInitializer(Class<?> modelClass, Function1<CreationExtras, ? extends t0_2> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
