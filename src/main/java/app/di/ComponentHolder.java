package app.di;

/**
 * Pairs an application component with a ViewModelCImpl.
 */
public final class ComponentHolder {
    public final ApplicationComponent config;

    public final ViewModelCImpl controller;

    public ComponentHolder(ApplicationComponent c, ViewModelCImpl g) {
        config = c;
        controller = g;
    }
}
