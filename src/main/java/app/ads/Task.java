package app.ads;

/** A unit of script work that can be run later or handed to a queue. */
public interface Task extends Runnable {
}
