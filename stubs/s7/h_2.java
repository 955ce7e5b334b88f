// Stand-in for the Firebase direct executor (obfuscated s7.h_2).
package s7;

import java.util.concurrent.Executor;

/** Runs each task inline. */
public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
