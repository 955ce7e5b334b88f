// Stand-in for the GMS ads IAppEventListener.Stub.
package adbinder;

/** Binder side of the app event listener. */
public final class AppEventListenerStub {
    public static int MARKER;
}
