// Stand-in for androidx.lifecycle.ViewModel (renamed).
package androidx.lifecycle;

public abstract class t0_2 {
}
