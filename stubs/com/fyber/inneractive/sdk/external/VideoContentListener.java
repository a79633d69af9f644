// Stand-in for the DT Exchange (Inneractive) SDK interface com.fyber.inneractive.sdk.external.VideoContentListener: only the members this library calls.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
}
