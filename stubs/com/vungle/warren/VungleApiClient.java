// Stand-in for the Vungle SDK class com.vungle.warren.VungleApiClient: only the members this library calls.
package com.vungle.warren;

public class VungleApiClient {
}
