package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Keeps the app component and the builder passed in.
 */
public final class ScopedFactory implements FragmentComponentBuilder {
    public final EldeNexComponent appComponent;
    public final ActivityComponent factoryBuilder;

    /**
     * The holder argument is accepted but not stored.
     */
    public ScopedFactory(EldeNexComponent component, ViewModelCImpl holder, ActivityComponent builder) {
        this.appComponent = component;
        this.factoryBuilder = builder;
    }

    // The fragment graph reads nothing from the fragment itself: Hilt hands it in, the injector takes it per call.
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentMembersInjector build() {
        return new FragmentMembersInjector(appComponent, factoryBuilder);
    }
}
