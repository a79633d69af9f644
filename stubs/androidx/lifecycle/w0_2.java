// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (renamed): create (g).
package androidx.lifecycle;

import lifecycleextras.CreationExtras;

public interface w0_2 {
    t0_2 g(Class<?> modelClass, CreationExtras extras);
}
