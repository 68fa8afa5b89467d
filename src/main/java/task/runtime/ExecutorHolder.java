/*
 * Wraps a Provider of a background Executor; only the provider is stored, and no executor is
 * obtained at construction.
 */
package task.runtime;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;

public final class ExecutorHolder {

    public final Provider<? extends Executor> executorProvider;

    public ExecutorHolder(@NonNull Provider<? extends Executor> backgroundExecutorProvider) {
        this.executorProvider = backgroundExecutorProvider;
    }
}
