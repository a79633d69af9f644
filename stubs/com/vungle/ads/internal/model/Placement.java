// Stand-in for the Vungle (Liftoff) SDK class com.vungle.ads.internal.model.Placement: only the members this library calls.
package com.vungle.ads.internal.model;

public class Placement {
    public String referenceId;

    public String getReferenceId() {
        return referenceId;
    }
}
