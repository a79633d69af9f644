// Stand-in for kotlinx.coroutines.CoroutineStart (renamed).
package x6;

public enum e0_2 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
