package app.di;

import android.app.Application;

import bindings.BindingsModule;
import com.google.android.gms.internal.measurement.r1_2;
import com.eldenex.android.RAApplication;
import config.ClientConfig;
import contributions.ContributionModule;
import dependencies.DependencyModule;
import factories.FactoryModule;
import generated.GeneratedComponent;
import holders.ApplicationHolder;
import instances.InstanceModule;
import managers.ComponentFactory;
import managers.ComponentManager;
import modules.ContextModule;
import notifications.NotificationManager;
import providers.ProviderBindingsModule;
import providers.ProvidersModule;
import selectors.SelectorModule;
import services.ServiceBindingsModule;
import services.ServicesModule;
import session.SessionManager;
import singletons.SingletonModule;
import sources.SourceBindingsModule;
import sources.SourcesModule;
import tracing.ClickTracer;

/**
 * Application base that holds the app-wide component in componentManager and injects the app once,
 * in onCreate.
 */
public abstract class InjectableApplication extends Application  implements GeneratedComponent {
    /**
     * Factory for the app-wide component: every module the builder still holds as null gets a
     * default instance before the component is built.
     */
    public final ComponentManager componentManager = new ComponentManager(new ComponentFactory() {
        @Override
        public final ApplicationComponent create() {
            ApplicationComponentBuilder builder = new ApplicationComponentBuilder();
            // Set before the defaults because this module alone has no default; the null check for
            // it below therefore never throws for this builder.
            builder.contextModule = new ContextModule(InjectableApplication.this);
            if (builder.clientConfig == null) {
                builder.clientConfig = new ClientConfig(8);
            }
            if (builder.bindingsModule == null) {
                builder.bindingsModule = new BindingsModule(10);
            }
            if (builder.singletonModule == null) {
                builder.singletonModule = new SingletonModule();
            }
            if (builder.providersModule == null) {
                builder.providersModule = new ProvidersModule();
            }
            // A missing context module is an error rather than defaulted, since no default
            // instance exists for it.
            if (builder.contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (builder.otherBindingsModule == null) {
                builder.otherBindingsModule = new BindingsModule(9);
            }
            if (builder.selectorModule == null) {
                builder.selectorModule = new SelectorModule(11);
            }
            if (builder.clearcutModule == null) {
                builder.clearcutModule = new com.google.android.gms.internal.clearcut.a0_2(8);
            }
            if (builder.otherSelectorModule == null) {
                builder.otherSelectorModule = new SelectorModule(10);
            }
            if (builder.servicesModule == null) {
                builder.servicesModule = new ServicesModule();
            }
            if (builder.serviceBindingsModule == null) {
                builder.serviceBindingsModule = new ServiceBindingsModule();
            }
            if (builder.applicationHolder == null) {
                builder.applicationHolder = new ApplicationHolder(7);
            }
            if (builder.providerBindingsModule == null) {
                builder.providerBindingsModule = new ProviderBindingsModule();
            }
            if (builder.factoryModule == null) {
                builder.factoryModule = new FactoryModule();
            }
            if (builder.sourcesModule == null) {
                builder.sourcesModule = new SourcesModule();
            }
            if (builder.visionModule == null) {
                builder.visionModule = new com.google.android.gms.internal.vision.w_2(6);
            }
            if (builder.dependencyModule == null) {
                builder.dependencyModule = new DependencyModule();
            }
            if (builder.notificationManager == null) {
                builder.notificationManager = new NotificationManager();
            }
            if (builder.instanceModule == null) {
                builder.instanceModule = new InstanceModule();
            }
            if (builder.sessionManager == null) {
                builder.sessionManager = new SessionManager(11);
            }
            if (builder.contributionModule == null) {
                builder.contributionModule = new ContributionModule();
            }
            if (builder.barcodeModule == null) {
                builder.barcodeModule = new com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2(6);
            }
            if (builder.measurementModule == null) {
                builder.measurementModule = new r1_2(8);
            }
            if (builder.sourceBindingsModule == null) {
                builder.sourceBindingsModule = new SourceBindingsModule();
            }
            // Argument order must match the ApplicationComponent constructor; two BindingsModule
            // and two SelectorModule arguments share a type, so swapping them would still compile.
            return new ApplicationComponent(builder.clientConfig, builder.bindingsModule, builder.singletonModule,
                    builder.providersModule, builder.contextModule, builder.otherBindingsModule, builder.selectorModule,
                    builder.clearcutModule, builder.otherSelectorModule, builder.servicesModule,
                    builder.serviceBindingsModule, builder.applicationHolder, builder.providerBindingsModule,
                    builder.factoryModule, builder.sourcesModule, builder.visionModule, builder.dependencyModule,
                    builder.notificationManager, builder.instanceModule, builder.sessionManager,
                    builder.contributionModule, builder.barcodeModule, builder.measurementModule,
                    builder.sourceBindingsModule);
        }
    });

    /**
     * Makes injection run at most once even if onCreate is entered again.
     */
    public boolean initialized  = false;

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }

    @Override
    public void onCreate() {
        // Installed first, ahead of injection and super.onCreate.
        ClickTracer.install(this);

        if (!initialized) {
            initialized = true;
            // The component must implement ComponentCallback, or this cast throws
            // ClassCastException.
            ComponentCallback callback = (ComponentCallback) componentManager.getComponent();
            // This cast throws ClassCastException unless the running application is an
            // RAApplication.
            RAApplication application = (RAApplication) this;
            callback.inject();
        }
        // Injection finishes before super.onCreate runs.
        super.onCreate();
    }
}
