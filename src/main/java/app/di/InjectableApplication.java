/*
 * Application base that builds the app-wide dependency component on first request and runs its
 * startup callback once in onCreate. An ApplicationComponentManager holds a supplier; when the
 * component is first needed, the supplier fills an ApplicationComponentBuilder with a module for
 * every slot and constructs EldeNexComponent from them. generatedComponent and onCreate both read
 * the same manager, so they see the same component. onCreate needs this instance to be an
 * RAApplication and the component to implement ComponentCallback.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2;
import com.eldenex.android.RAApplication;

import app.config2.DataStoreHolder;
import app.flags.FeatureFlagHolder;
import app.flags.LocalFeatureFlagStore;
import app.network2.NetworkHolder;
import common.ScopeHolder;
import component.ApplicationComponent;
import config.ConfigModule;
import coupon.CouponModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import galrira.NetworkModule;
import galrira.ServiceModule;
import holder.ApplicationHolder;
import network.http.RetrofitFactory;
import payment.AuthorizeModule;
import payment.WalletModule;
import reward.RewardModule;
import scope.ModuleScope;
import useragent.UserAgentModule;

public abstract class InjectableApplication extends Application  implements GeneratedComponentManager<Object> {
    /**
     * The manager calls this supplier itself; Hilt's ApplicationComponentManager runs it once
     * under a lock and reuses the result.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final EldeNexComponent get() {
            ApplicationComponentBuilder builder = new ApplicationComponentBuilder();
            // Wraps this application, so bindings that need the Application context receive this
            // instance.
            builder.contextModule = new ApplicationContextModule(InjectableApplication.this);
            // The builder was just created, so each null check below finds its slot empty and
            // installs the default shown; ModuleScope and ConfigModule each fill two separate
            // slots with distinct instances.
            if (builder.clientConfig == null) {
                builder.clientConfig = new ScopeHolder();
            }
            if (builder.bindingsModule == null) {
                builder.bindingsModule = new ModuleScope();
            }
            if (builder.singletonModule == null) {
                builder.singletonModule = new NetworkModule();
            }
            if (builder.providersModule == null) {
                builder.providersModule = new DataStoreHolder();
            }
            if (builder.contextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            if (builder.otherBindingsModule == null) {
                builder.otherBindingsModule = new ModuleScope();
            }
            if (builder.selectorModule == null) {
                builder.selectorModule = new ConfigModule();
            }
            if (builder.clearcutModule == null) {
                builder.clearcutModule = new com.google.android.gms.internal.clearcut.a0_2(8);
            }
            if (builder.otherSelectorModule == null) {
                builder.otherSelectorModule = new ConfigModule();
            }
            if (builder.servicesModule == null) {
                builder.servicesModule = new LocalFeatureFlagStore();
            }
            if (builder.serviceBindingsModule == null) {
                builder.serviceBindingsModule = new FeatureFlagHolder();
            }
            if (builder.applicationHolder == null) {
                builder.applicationHolder = new ApplicationHolder();
            }
            if (builder.providerBindingsModule == null) {
                builder.providerBindingsModule = new ApplicationComponent();
            }
            if (builder.factoryModule == null) {
                builder.factoryModule = new NetworkHolder();
            }
            if (builder.sourcesModule == null) {
                builder.sourcesModule = new AuthorizeModule();
            }
            if (builder.visionModule == null) {
                builder.visionModule = new com.google.android.gms.internal.vision.w_2(6);
            }
            if (builder.dependencyModule == null) {
                // Unlike the other slots, this takes the shared RetrofitFactory.INSTANCE rather
                // than a new object.
                builder.dependencyModule = RetrofitFactory.INSTANCE;
            }
            if (builder.notificationManager == null) {
                builder.notificationManager = new RewardModule();
            }
            if (builder.instanceModule == null) {
                builder.instanceModule = new UserAgentModule();
            }
            if (builder.sessionManager == null) {
                builder.sessionManager = new ServiceModule();
            }
            if (builder.contributionModule == null) {
                builder.contributionModule = new CouponModule();
            }
            if (builder.barcodeModule == null) {
                builder.barcodeModule = new e_2(6);
            }
            if (builder.measurementModule == null) {
                builder.measurementModule = new r1_2(8);
            }
            if (builder.sourceBindingsModule == null) {
                builder.sourceBindingsModule = new WalletModule();
            }
            // Arguments are positional: swapping two slots of the same type, such as the two
            // ModuleScope entries, still compiles but hands each module to the other's parameter.
            return new EldeNexComponent(builder.clientConfig, builder.bindingsModule, builder.singletonModule,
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
     * Guards onCreate so the startup callback runs only on the first call.
     */
    public boolean initialized  = false;

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which builds the component through the supplier on the first
        // request.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // A component that does not implement ComponentCallback makes this cast throw
            // ClassCastException.
            ComponentCallback callback = (ComponentCallback) componentManager.generatedComponent();
            // Any subclass other than RAApplication fails this cast before the callback runs.
            RAApplication application = (RAApplication) this;
            // Subclasses reach this through super.onCreate, so the callback completes before the
            // rest of their own onCreate continues.
            callback.invoke();
        }
        super.onCreate();
    }
}
