// Stand-in for the GMS TaskCompletionSource that Crashlytics completes.
package completion;

/** Completes a task. */
public class CompletionSource {
}
