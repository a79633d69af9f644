// Stand-in for kotlin.jvm.functions.Function3 (renamed): the stdlib interface itself.
package m6;

public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
