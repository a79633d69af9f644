// Stand-in for kotlin.jvm.functions.Function2 (renamed): the stdlib interface itself.
package m6;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
