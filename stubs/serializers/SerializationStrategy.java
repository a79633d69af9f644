// Stand-in for kotlinx.serialization.SerializationStrategy (renamed).
package serializers;

import descriptors.SerialDescriptor;
import encoders.Encoder;

public interface SerializationStrategy<T> {
    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, T value);
}
