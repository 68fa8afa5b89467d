/*
 * Builder for the activity-retained graph. It holds the application component, and each build call
 * returns a new ViewModelCImpl that wraps it.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ContextHolder implements ActivityRetainedComponentBuilder {

    public final EldeNexComponent appComponent;

    public ContextHolder(EldeNexComponent eldeNexComponent) {
        this.appComponent = eldeNexComponent;
    }

    // The activity's saved-state holder is not read by the retained graph.
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ViewModelCImpl build() {
        // Each call makes a new instance, so any caller that needs a single retained graph must
        // keep the result.
        return new ViewModelCImpl(appComponent);
    }
}
