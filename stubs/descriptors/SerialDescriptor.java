// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor (renamed).
package descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {
    /** One of the SerialKinds values. */
    Object getKind();

    List<Annotation> getAnnotations();

    String getSerialName();

    boolean isNullable();

    String getElementName(int index);
}
