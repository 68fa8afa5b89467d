/*
 * View-model graph builder: it stores the SavedStateHandle it is given, ignores the lifecycle, and
 * on build passes the app component, the retained component and the handle to a new
 * ViewModelFactoryImpl.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ProviderBinding implements ViewModelComponentBuilder {
    public final EldeNexComponent appComponent;
    public final ViewModelCImpl viewModelComponent;
    /**
     * Stays null if build runs before savedStateHandle, and that null is then passed on to
     * ViewModelFactoryImpl.
     */
    private SavedStateHandle savedStateHandle;

    public ProviderBinding(EldeNexComponent eldeNexComponent, ViewModelCImpl viewBinding) {
        this.appComponent = eldeNexComponent;
        this.viewModelComponent = viewBinding;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    // The view models' graph keeps no lifecycle of its own.
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelFactoryImpl build() {
        // Each build makes a new factory, but the same handle is passed to every build until
        // savedStateHandle replaces it.
        return new ViewModelFactoryImpl(appComponent, viewModelComponent, savedStateHandle);
    }
}
