package app.ads;

/*
 * One integrity check (AdCoordinator.sources).
 */
public interface AdSource {
    ResponseConfig load() throws Exception;

    String getName();
}
