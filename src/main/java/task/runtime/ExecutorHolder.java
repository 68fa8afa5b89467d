package task.runtime;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import provider.LazyProvider;

public final class ExecutorHolder {

    /**
     * Supplies the executor lazily, so it is not created until first asked for.
     */
    public final LazyProvider<? extends Executor> executorProvider;

    public ExecutorHolder(@NonNull LazyProvider<? extends Executor> backgroundExecutorProvider) {
        this.executorProvider = backgroundExecutorProvider;
    }
}
