// Stand-in for kotlinx.coroutines.channels.SendChannel (renamed): send (a) in continuation-passing form.
package z6;

public interface v_2 {
    Object a(d6.e_2 cont, Object element);
}
