// Stand-in for kotlin.coroutines.EmptyCoroutineContext.
package contexts;

/** The empty coroutine context. */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
