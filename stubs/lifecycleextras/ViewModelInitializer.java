// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer (renamed): the class it creates.
package lifecycleextras;

public final class ViewModelInitializer {
    public final Class<?> modelClass;

    public ViewModelInitializer(Class<?> modelClass) {
        this.modelClass = modelClass;
    }
}
