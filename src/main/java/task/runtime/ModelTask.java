package task.runtime;

import androidx.annotation.NonNull;

import java.util.List;

import error.CodedException;

import com.google.mlkit.vision.common.InputImage;

public abstract class ModelTask<T, S> extends ManagedTask {
    @NonNull
    public abstract List performTask(@NonNull InputImage image) throws CodedException;
}
