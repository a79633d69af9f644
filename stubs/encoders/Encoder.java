// Stand-in for kotlinx.serialization.encoding.Encoder (renamed): the members this library's encoder implements.
package encoders;

import descriptors.SerialDescriptor;
import serializers.SerializationStrategy;

public interface Encoder {
    void encodeBoolean(boolean value);

    void encodeDouble(double value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeString(String value);

    void encodeSerializableValue(SerializationStrategy<Object> serializer, Object value);

    /** Opens a structure and answers the encoder for its elements. */
    CompositeEncoder beginStructure(SerialDescriptor descriptor);
}
