/*
 * Executes each runnable synchronously on the caller's thread, with no queue or thread handoff.
 */
package messaging2;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
