// Stand-in for com.google.gson.internal.ObjectConstructor (renamed): construct.
package gsonsupport;

public interface ObjectConstructor {
    Object construct();
}
