// Stand-in for the Firebase Analytics measurement logger (its info/debug/error/warn channels).
package app.measurement.runtime;

/** Measurement logger with one channel per level. */
public final class ServiceLogger {
    public final Channel info = new Channel();
    public final Channel debug = new Channel();
    public final Channel error = new Channel();
    public final Channel warn = new Channel();

    /** One log level; messages are dropped. */
    public static final class Channel {
        public void log(String message) {
        }

        public void logArg(Object arg, String message) {
        }

        public void logArgs(Object arg1, Object arg2, String message) {
        }
    }
}
