/*
 * Exposes one underlying object; the app-open callback wrapper, for example, returns the callback
 * it wraps.
 */
package app.ads;

public interface ValueProvider {
	Object getValue();
}
