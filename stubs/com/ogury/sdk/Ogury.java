// Stand-in for the Ogury SDK class com.ogury.sdk.Ogury: only the members this library calls.
package com.ogury.sdk;

public final class Ogury {
}
