// Stand-in for kotlin.Unit (renamed): hands on the stdlib's Unit.
package z5;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {
    }
}
