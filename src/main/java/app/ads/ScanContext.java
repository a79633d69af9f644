package app.ads;

/*
 * The ad view context handed to a ViewListener with each found view (the scanner that found it).
 */
public interface ScanContext {
}
