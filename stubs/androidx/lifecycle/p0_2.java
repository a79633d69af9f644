// Stand-in for a renamed androidx.lifecycle ViewModel subclass (probably SavedStateHandlesVM).
package androidx.lifecycle;

public class p0_2 extends t0_2 {
}
