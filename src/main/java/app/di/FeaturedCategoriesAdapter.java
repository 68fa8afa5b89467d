package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The builder of the service graph over the app component: Hilt's service component manager hands it the
 * service, and the graph it builds is the messaging service's injector (the one service the app injects).
 */
public final class FeaturedCategoriesAdapter implements ServiceComponentBuilder {
    public final EldeNexComponent appComponent;

    public FeaturedCategoriesAdapter(EldeNexComponent appComponent) {
        this.appComponent = appComponent;
    }

    // The injector reads nothing from the service itself.
    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public MessagingServiceInjector build() {
        return new MessagingServiceInjector(appComponent);
    }
}
