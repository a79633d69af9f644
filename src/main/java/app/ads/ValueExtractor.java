package app.ads;

import java.util.ArrayList;

import runtime.CallContext;

/** A native function callable from hook scripts: takes the evaluated argument list and the call context. */
public interface ValueExtractor {

    Object extract(ArrayList args, CallContext context);
}
