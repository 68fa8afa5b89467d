package app.di;

/**
 * The builder of the service graph over the app component. The one service graph,
 * MessagingServiceInjector, waits on the messaging service it injects.
 */
public final class FeaturedCategoriesAdapter {
    public final EldeNexComponent appComponent;

    public FeaturedCategoriesAdapter(EldeNexComponent appComponent) {
        this.appComponent = appComponent;
    }
}
