// Stand-in for javax.inject.Provider (renamed).
package dependencies;

public interface Provider {
    Object get();
}
