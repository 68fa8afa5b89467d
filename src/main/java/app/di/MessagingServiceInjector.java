/*
 * Service injector that fills the messaging service's preferenceManager from
 * createSessionRepository and its campaignHelper from featureFlagRepositoryProvider, both on the
 * application component.
 */
package app.di;

import com.eldenex.android.fcm.RAFirebaseMessagingService;

public final class MessagingServiceInjector extends ServiceInjector {
    public final EldeNexComponent appComponent;

    public MessagingServiceInjector(EldeNexComponent eldeNexComponent) {
        this.appComponent = eldeNexComponent;
    }

    @Override
    public final void injectMessagingService(RAFirebaseMessagingService service) {
        EldeNexComponent component = this.appComponent;
        service.preferenceManager = EldeNexComponent.createSessionRepository(component);
        service.campaignHelper = component.featureFlagRepositoryProvider.get();
    }
}
