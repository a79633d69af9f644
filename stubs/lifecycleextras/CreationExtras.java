// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (renamed).
package lifecycleextras;

public abstract class CreationExtras {
}
