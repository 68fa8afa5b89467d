package app.di;

import com.google.android.gms.internal.clearcut.a0_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2;
import com.google.android.gms.internal.vision.w_2;

import app.config2.DataStoreHolder;
import app.flags.FeatureFlagHolder;
import app.flags.LocalFeatureFlagStore;
import app.network2.NetworkHolder;
import common.ScopeHolder;
import component.ApplicationComponent;
import config.ConfigModule;
import coupon.CouponModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import galrira.NetworkModule;
import galrira.ServiceModule;
import holder.ApplicationHolder;
import network.http.RetrofitFactory;
import payment.AuthorizeModule;
import payment.WalletModule;
import reward.RewardModule;
import scope.ModuleScope;
import useragent.UserAgentModule;

/**
 * The modules {@link InjectableApplication} builds the app component from, in the order of
 * {@link EldeNexComponent}'s constructor.
 */
final class ApplicationComponentBuilder {
    ScopeHolder clientConfig;
    ModuleScope bindingsModule;
    NetworkModule singletonModule;
    DataStoreHolder providersModule;
    ApplicationContextModule contextModule;
    ModuleScope otherBindingsModule;
    ConfigModule selectorModule;
    a0_2 clearcutModule;
    ConfigModule otherSelectorModule;
    LocalFeatureFlagStore servicesModule;
    FeatureFlagHolder serviceBindingsModule;
    ApplicationHolder applicationHolder;
    ApplicationComponent providerBindingsModule;
    NetworkHolder factoryModule;
    AuthorizeModule sourcesModule;
    w_2 visionModule;
    RetrofitFactory dependencyModule;
    RewardModule notificationManager;
    UserAgentModule instanceModule;
    ServiceModule sessionManager;
    CouponModule contributionModule;
    e_2 barcodeModule;
    r1_2 measurementModule;
    WalletModule sourceBindingsModule;
}
