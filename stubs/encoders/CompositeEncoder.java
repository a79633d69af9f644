// Stand-in for kotlinx.serialization.encoding.CompositeEncoder (renamed): the members implemented here.
package encoders;

import descriptors.SerialDescriptor;
import serializers.SerializationStrategy;

public interface CompositeEncoder {
    void encodeNullableElement(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value);

    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    void endStructure(SerialDescriptor descriptor);
}
