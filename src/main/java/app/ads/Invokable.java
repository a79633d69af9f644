package app.ads;

import java.util.ArrayList;

/** A native callable that takes only its argument list. */
public interface Invokable {
    Object invoke(ArrayList args);
}
