// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.Moloco: only the members this library calls.
package com.moloco.sdk.publisher;

public final class Moloco {
}
