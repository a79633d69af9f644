// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (renamed): create.
package androidx.lifecycle;

import lifecycleextras.CreationExtras;

public interface w0_2 {
    t0_2 create(Class<?> modelClass, CreationExtras extras);
}
