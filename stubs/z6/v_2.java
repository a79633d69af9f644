// Stand-in for kotlinx.coroutines.channels.SendChannel (renamed): send in continuation-passing form.
package z6;

public interface v_2 {
    Object send(d6.e_2 cont, Object element);
}
