// Stand-in for the Inneractive (DT Exchange) SDK class com.fyber.inneractive.sdk.external.InneractiveAdManager: only the members this library calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
