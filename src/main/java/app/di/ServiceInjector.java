package app.di;

import com.eldenex.android.fcm.RAFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The injection entry of the app's services: the service component implements it, and the
 * messaging service's base calls it once, on create.
 */
public abstract class ServiceInjector implements ServiceComponent, GeneratedComponent {
    public abstract void injectMessagingService(RAFirebaseMessagingService service);
}
