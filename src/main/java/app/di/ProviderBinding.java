package app.di;

import builders.ComponentBuilder;

public final class ProviderBinding implements ComponentBuilder {
    public final EldeNexComponent appComponent;
    public final ViewModelCImpl viewModelComponent;

    public ProviderBinding(EldeNexComponent eldeNexComponent, ViewModelCImpl viewBinding) {
        this.appComponent = eldeNexComponent;
        this.viewModelComponent = viewBinding;
    }
}
