// Stand-in for kotlinx.coroutines.flow.Flow (renamed), collect in continuation-passing form.
package a7;

public interface e_2 {
    Object collect(f_2 collector, d6.e_2 cont);
}
