/*
 * Callback contract with one method, reset, that implementations must provide.
 */
package app.ads;

public interface Callback {
    void reset();
}
