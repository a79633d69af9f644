// Stand-in for the Smaato SDK interface com.smaato.sdk.rewarded.EventListener: only the members this library calls.
package com.smaato.sdk.rewarded;

public interface EventListener {
}
