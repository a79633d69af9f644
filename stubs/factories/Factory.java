// Stand-in for dagger.internal.Factory (renamed): a marker over Provider.
package factories;

public interface Factory extends dependencies.Provider {
}
