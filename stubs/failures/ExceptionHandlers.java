// Stand-in for kotlinx.coroutines' handleCoroutineException.
package failures;

/** Passes an uncaught task failure to the thread's handler. */
public final class ExceptionHandlers {
    public static void handle(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
