// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed), emit in continuation-passing form.
package a7;

public interface f_2 {
    Object emit(Object value, d6.e_2 cont);
}
