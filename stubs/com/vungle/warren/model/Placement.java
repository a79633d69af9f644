// Stand-in for the Vungle (Liftoff) SDK class com.vungle.warren.model.Placement: only the members this library calls.
package com.vungle.warren.model;

public class Placement {
    public String id;

    public String getId() {
        return id;
    }
}
