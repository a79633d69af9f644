// Stand-in for kotlinx.coroutines.channels.ProducerScope (renamed).
package z6;

public interface t_2 extends x6.d0_2 {
}
