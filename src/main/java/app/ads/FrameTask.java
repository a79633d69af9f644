package app.ads;

/*
 * Work run on the next frame by FrameTickListener.
 */
public interface FrameTask extends Runnable {
}
