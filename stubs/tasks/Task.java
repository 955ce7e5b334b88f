// Stand-in for the GMS Task that an API call returns.
package tasks;

/** A task that has already completed. */
public class Task {
}
