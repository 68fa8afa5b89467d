package app.di;

/**
 * Keeps the app component and the builder passed in.
 */
public final class ScopedFactory {
    public final EldeNexComponent appComponent;
    public final ActivityComponent factoryBuilder;

    /**
     * The holder argument is accepted but not stored.
     */
    public ScopedFactory(EldeNexComponent component, ViewModelCImpl holder, ActivityComponent builder) {
        this.appComponent = component;
        this.factoryBuilder = builder;
    }
}
