/*
 * Builds the app's object graph by hand, using Dagger's Provider and SingleCheck types and Hilt's
 * application-context module. The constructor stores the module instances it receives and creates
 * one Provider per binding, each tagged with an integer id. When one of those providers is
 * resolved, ServiceProvider.get() switches on the id, builds the object and pulls its dependencies
 * through sibling provider fields of the same component. A request for, say, the account manager
 * therefore fans out into preferences, REST and GraphQL clients and repositories. The static
 * helpers and the instance factory methods build services and use cases that have no field of
 * their own, and they are called both from outside and from inside the switch. Many network
 * bindings are layered the same way: AppInfo and Environment, then an OkHttp builder with
 * interceptors, a client, a Retrofit or Apollo client, a service interface and finally a
 * repository.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.launchdarkly.sdk.android.LDClient;
import com.eldenex.core.featureflag.data.service.FeatureFlagService;
import com.eldenex.entity.response.ArrayOrObjectParser;
import com.eldenex.entity.store.TStore;
import com.eldenex.feature.ajo.data.service.AJOEldeNexService;
import com.eldenex.feature.authentication.data.service.AuthenticationService;
import com.eldenex.feature.authentication.data.service.UserService;
import com.eldenex.feature.pharmacy.data.rest.CareReminderService;
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService;
import com.eldenex.feature.pharmacy.data.rest.PharmacyService;
import com.eldenex.feature.reward.data.rest.CouponService;
import com.eldenex.feature.reward.data.rest.RewardService;
import com.eldenex.feature.shop.data.rest.service.CouponOfferService;
import com.eldenex.feature.store.data.rest.service.StoreService;
import com.eldenex.logic.rest.service.HomeService;
import com.eldenex.logic.rest.service.MoreCategoryServices;
import com.eldenex.logic.rest.service.RAMobileServices;
import com.eldenex.logic.rest.service.RANSignup;
import com.eldenex.logic.rest.service.RAService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.refill.PickupStoreManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import signup.SignupFlow;

/**
 * Holds every module instance and binding provider for the application scope. ServiceProvider
 * keeps a reference back to this object and reads its fields on each build, so every binding
 * resolved through it shares this component's providers.
 */
public final class EldeNexComponent extends BaseActionComponent {
    /**
     * Field initializers run before the constructor body, so self already equals this when the
     * providers are created. The builder methods below pass it on to ContextHolder and
     * FeaturedCategoriesAdapter.
     */
    public final EldeNexComponent self = this;
    /**
     * Module fields are only handed to provider factories or dereferenced as null checks.
     * ServiceProvider.get() reads them through the component reference, so they must be assigned
     * before any provider is resolved.
     */
    public final app.config2.DataStoreHolder appModule;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule contextHolder;
    public final network.http.RetrofitFactory clientModule;
    public final scope.ModuleScope repositoryModule;
    public final galrira.NetworkModule networkModule;
    public final component.ApplicationComponent featureModule;
    public final app.network2.NetworkHolder httpModule;
    public final useragent.UserAgentModule retrofitModule;
    public final r1_2 analyticsModule;
    public final app.flags.FeatureFlagHolder featureFlagModule;
    public final app.flags.LocalFeatureFlagStore storageModule;
    public final holder.ApplicationHolder loggingModule;
    public final payment.WalletModule walletModule;
    public final galrira.ServiceModule serviceModule;
    /**
     * appInfoModule has the same type as repositoryModule, and configModule the same as
     * sessionConfigModule. The constructor takes each of them as a separate parameter, so swapping
     * either pair at the call site still compiles and silently rewires the cases that use them.
     */
    public final scope.ModuleScope appInfoModule;
    public final config.ConfigModule configModule;
    public final common.ScopeHolder sessionModule;
    public final com.google.android.gms.internal.clearcut.a0_2 reminderModule;
    public final coupon.CouponModule couponModule;
    public final reward.RewardModule rewardModule;
    public final com.google.android.gms.internal.vision.w_2 pharmacyModule;
    public final payment.AuthorizeModule authorizeModule;
    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule;
    public final config.ConfigModule sessionConfigModule;
    /**
     * Each provider field is assigned once in the constructor. Its generic type is the result type
     * of the switch case selected by its id; for example, sharedPreferencesProvider uses id 1, and
     * case 1 returns the SharedPreferences binding.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<app.network3.Environment> environmentProvider;
    public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<RxJava3CallAdapterFactory> rxJavaCallAdapterProvider;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    /**
     * Several bindings share the type String: the header value (13), package name (18), user agent
     * (35), version (40), service key (94) and environment name (95). Only the field you read
     * decides which value you get.
     */
    public final Provider<String> headerValueProvider;
    public final Provider<app.contract.Labeled> httpSettingsProvider;
    public final Provider<api.response.AuthHeaderInterceptor> eldeNexInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public final Provider<OkHttpClient.Builder> authenticatedClientBuilderProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<AuthenticationService> authenticationServiceProvider;
    public final Provider<UserService> userServiceProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<FeatureFlagService> featureFlagServiceProvider;
    public final Provider<DataStore<Preferences>> dataStoreProvider;
    /**
     * Unlike its siblings, this provider is Dagger's SingleCheck wrapped around a ServiceProvider
     * for id 20. The first DataStoreManagerImpl it builds is kept and handed back on later get()
     * calls, so every flag read goes through one manager over one DataStore.
     */
    public final Provider<featureflag.datastore.DataStoreManager> dataStoreManagerProvider;
    public final Provider<LDClient> launchDarklyProvider;
    public final Provider<app.featureflag.FeatureFlagRepository> featureFlagRepositoryProvider;
    public final Provider<app.remote.AppSessionManager> authenticationRepositoryProvider;
    public final Provider<app.location2.ZipCodeProvider> googleLocationProvider;
    public final Provider<com.google.android.gms.location.FusedLocationProviderClient> dataSourceProvider;
    public final Provider<DataStore<Preferences>> secondDataStoreProvider;
    public final Provider<app.ui2.Brand> storageProvider;
    /**
     * Holds the coil ImageLoader produced by case 26.
     */
    public final Provider<coil.ImageLoader> analyticsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<com.google.android.gms.wallet.Wallet.WalletOptions> walletOptionsProvider;
    public final Provider<preferences.UserPreferences> fingerprintStoreProvider;
    public final Provider<HttpLoggingInterceptor> secondLoggingInterceptorProvider;
    public final Provider<OkHttpClient> plainClientProvider;
    public final Provider<app.core.AppInfo> appInfoProvider;
    public final Provider<String> userAgentStringProvider;
    public final Provider<Retrofit> mobileRetrofitProvider;
    public final Provider<app.email.ResourceProvider> resourcesProvider;
    public final Provider<app.preferences.ActivityTracker> activityTrackerProvider;
    public final Provider<String> versionProvider;
    public final Provider<app.logging.Reporter> tokenProvider;
    public final Provider<app.startup.StartUpRepository> startUpRepositoryProvider;
    public final Provider<com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory> graphQlCacheFactoryProvider;
    public final Provider<com.apollographql.apollo3.ApolloClient.Builder> graphQlClientBuilderProvider;
    public final Provider<Interceptor> authorizationInterceptorProvider;
    public final Provider<Authenticator> authenticatorProvider;
    public final Provider<com.apollographql.apollo3.ApolloClient> apolloClientProvider;
    /**
     * Typed as data.repository.ApiService, the GraphQL-backed binding of case 41 used by SetCartId
     * and by the ProductSource of case 93.
     */
    public final Provider<data.repository.ApiService> sessionStoreProvider;
    public final Provider<AJOEldeNexService> ajoServiceProvider;
    public final Provider<auth.session.SessionStore> notificationProvider;
    public final Provider<ajo.repository.AJORepository> ajoProvider;
    public final Provider<app.account2.AccountManager> accountManagerProvider;
    public final Provider<app.logging.EventSink> eventSinkProvider;
    public final Provider<app.authentication.AccountRepository> loginRepositoryProvider;
    public final Provider<app.authentication.AddRewardsRepository> signupRepositoryProvider;
    public final Provider<authentication.PharmacyAuthRepository> logoutRepositoryProvider;
    public final Provider<Retrofit.Builder> configRetrofitBuilderProvider;
    public final Provider<proxy.ProxyInterceptor> appIdInterceptorProvider;
    public final Provider<OkHttpClient.Builder> appIdClientBuilderProvider;
    public final Provider<OkHttpClient> configClientProvider;
    public final Provider<Retrofit> configRetrofitProvider;
    public final Provider<ConfigurationService> configurationServiceProvider;
    public final Provider<CareReminderService> careReminderServiceProvider;
    public final Provider<refill.RefillService> reminderProvider;
    public final Provider<com.google.android.gms.wallet.PaymentsClient> googlePayClientProvider;
    public final Provider<app.payment.GooglePayWalletManager> googlePayWalletManagerProvider;
    public final Provider<api.RewardsApi> cartProvider;
    public final Provider<Interceptor> sessionTokenInterceptorProvider;
    public final Provider<Interceptor> couponTokenInterceptorProvider;
    public final Provider<Retrofit> couponRetrofitProvider;
    public final Provider<CouponService> couponServiceProvider;
    public final Provider<app.reward.repository2.RewardRepository> couponRepositoryProvider;
    public final Provider<toolbar.MessageStore> messageStoreProvider;
    public final Provider<Retrofit> homeRetrofitProvider;
    public final Provider<Retrofit> signupRetrofitProvider;
    public final Provider<Retrofit> raRetrofitProvider;
    public final Provider<PickupStoreManager> pickupStoreManagerProvider;
    public final Provider<PharmacyService> pharmacyServiceProvider;
    public final Provider<refill.RefillApi> pharmacyRepositoryProvider;
    public final Provider<pharmacy.rx.RxApiDataManager> rxApiDataManagerProvider;
    public final Provider<pharmacy.rx.RxPrescriptionRepository> rxPrescriptionRepositoryProvider;
    public final Provider<onboarding.LocalDataCache> localDataCacheProvider;
    public final Provider<app.core.EventRelay<com.eldenex.logic.NavigationTarget>> eventRelayProvider;
    public final Provider<Retrofit> mainRetrofitProvider;
    public final Provider<net.authorize.acceptsdk.AcceptSDKApiClient> authorizeClientProvider;
    public final Provider<authentication.remote.AuthApi> paymentGatewayProvider;
    public final Provider<RewardService> rewardServiceProvider;
    public final Provider<app.reward.repository2.RewardHistoryRepository> rewardRepositoryProvider;
    public final Provider<Cache> httpCacheProvider;
    public final Provider<CouponOfferService> couponOfferServiceProvider;
    public final Provider<com.eldenex.feature.shop.data.rest.service.CouponService> shopCouponServiceProvider;
    public final Provider<api.AccountApi> cartStoreProvider;
    public final Provider<app.repository.RxLinkedAccountsRepository> rxLinkedAccountsRepositoryProvider;
    public final Provider<StoreService> storeServiceProvider;
    public final Provider<stores.StoreRepository> storeRepositoryProvider;
    public final Provider<storeinfo.StoreInfoService> storeInfoServiceProvider;
    public final Provider<String> serviceKeyProvider;
    public final Provider<String> environmentNameProvider;

    /**
     * The parameters arrive in a different order from the fields. The body first copies every
     * module into its field and only then creates the providers, which only reach the modules when
     * they are resolved.
     */
    public EldeNexComponent(common.ScopeHolder sessionModule, scope.ModuleScope appInfoModule,
            galrira.NetworkModule networkModule, app.config2.DataStoreHolder appModule, dagger.hilt.android.internal.modules.ApplicationContextModule contextHolder,
            scope.ModuleScope repositoryModule, config.ConfigModule sessionConfigModule,
            com.google.android.gms.internal.clearcut.a0_2 reminderModule, config.ConfigModule configModule,
            app.flags.LocalFeatureFlagStore storageModule, app.flags.FeatureFlagHolder featureFlagModule,
            holder.ApplicationHolder loggingModule, component.ApplicationComponent featureModule, app.network2.NetworkHolder httpModule,
            payment.AuthorizeModule authorizeModule, com.google.android.gms.internal.vision.w_2 pharmacyModule,
            network.http.RetrofitFactory clientModule, reward.RewardModule rewardModule, useragent.UserAgentModule retrofitModule,
            galrira.ServiceModule serviceModule, coupon.CouponModule couponModule,
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule, r1_2 analyticsModule,
            payment.WalletModule walletModule) {
        this.appModule = appModule;
        this.contextHolder = contextHolder;
        this.clientModule = clientModule;
        this.repositoryModule = repositoryModule;
        this.networkModule = networkModule;
        this.featureModule = featureModule;
        this.httpModule = httpModule;
        this.retrofitModule = retrofitModule;
        this.analyticsModule = analyticsModule;
        this.featureFlagModule = featureFlagModule;
        this.storageModule = storageModule;
        this.loggingModule = loggingModule;
        this.walletModule = walletModule;
        this.serviceModule = serviceModule;
        this.appInfoModule = appInfoModule;
        this.configModule = configModule;
        this.sessionModule = sessionModule;
        this.reminderModule = reminderModule;
        this.couponModule = couponModule;
        this.rewardModule = rewardModule;
        this.pharmacyModule = pharmacyModule;
        this.authorizeModule = authorizeModule;
        this.storeModule = storeModule;
        this.sessionConfigModule = sessionConfigModule;
        // DiUtils.provider receives the component and a binding id, and the id is the case label
        // that ServiceProvider.get() switches on. Ids are not assigned in field order. When adding
        // a binding, pick an unused id, add a case for it and keep the field's type and the case's
        // result in agreement, because the cast in get() is unchecked.
        this.sharedPreferencesProvider = DiUtils.provider(this, 1);
        this.environmentProvider = DiUtils.provider(this, 6);
        this.gsonConverterFactoryProvider = DiUtils.provider(this, 7);
        this.rxJavaCallAdapterProvider = DiUtils.provider(this, 8);
        this.retrofitBuilderProvider = DiUtils.provider(this, 5);
        this.headerValueProvider = DiUtils.provider(this, 13);
        this.httpSettingsProvider = DiUtils.provider(this, 14);
        this.eldeNexInterceptorProvider = DiUtils.provider(this, 12);
        this.loggingInterceptorProvider = DiUtils.provider(this, 15);
        this.okHttpBuilderProvider = DiUtils.provider(this, 11);
        this.authenticatedClientBuilderProvider = DiUtils.provider(this, 10);
        this.okHttpClientProvider = DiUtils.provider(this, 9);
        this.retrofitProvider = DiUtils.provider(this, 4);
        this.authenticationServiceProvider = DiUtils.provider(this, 3);
        this.userServiceProvider = DiUtils.provider(this, 16);
        this.packageNameProvider = DiUtils.provider(this, 18);
        this.featureFlagServiceProvider = DiUtils.provider(this, 19);
        this.dataStoreProvider = DiUtils.provider(this, 21);
        // The one provider built visibly here shows the pattern. ServiceProvider only stores the
        // component and the id and reads sibling fields inside get(), so the assignment order
        // below does not have to follow the dependency order, provided nothing resolves a provider
        // before the constructor returns.
        this.dataStoreManagerProvider = SingleCheck.provider(new ServiceProvider<>(this, 20));
        this.launchDarklyProvider = DiUtils.provider(this, 22);
        this.featureFlagRepositoryProvider = DiUtils.provider(this, 17);
        this.authenticationRepositoryProvider = DiUtils.provider(this, 2);
        this.googleLocationProvider = DiUtils.provider(this, 0);
        this.dataSourceProvider = DiUtils.provider(this, 23);
        this.secondDataStoreProvider = DiUtils.provider(this, 24);
        this.storageProvider = DiUtils.provider(this, 25);
        this.analyticsProvider = DiUtils.provider(this, 26);
        this.gsonProvider = DiUtils.provider(this, 27);
        this.walletOptionsProvider = DiUtils.provider(this, 28);
        this.fingerprintStoreProvider = DiUtils.provider(this, 29);
        this.secondLoggingInterceptorProvider = DiUtils.provider(this, 33);
        this.plainClientProvider = DiUtils.provider(this, 32);
        this.appInfoProvider = DiUtils.provider(this, 34);
        this.userAgentStringProvider = DiUtils.provider(this, 35);
        this.mobileRetrofitProvider = DiUtils.provider(this, 31);
        this.resourcesProvider = DiUtils.provider(this, 36);
        this.activityTrackerProvider = DiUtils.provider(this, 37);
        this.versionProvider = DiUtils.provider(this, 40);
        this.tokenProvider = DiUtils.provider(this, 39);
        this.startUpRepositoryProvider = DiUtils.provider(this, 38);
        this.graphQlCacheFactoryProvider = DiUtils.provider(this, 44);
        this.graphQlClientBuilderProvider = DiUtils.provider(this, 43);
        this.authorizationInterceptorProvider = DiUtils.provider(this, 45);
        this.authenticatorProvider = DiUtils.provider(this, 46);
        this.apolloClientProvider = DiUtils.provider(this, 42);
        this.sessionStoreProvider = DiUtils.provider(this, 41);
        this.ajoServiceProvider = DiUtils.provider(this, 48);
        this.notificationProvider = DiUtils.provider(this, 49);
        this.ajoProvider = DiUtils.provider(this, 47);
        this.accountManagerProvider = DiUtils.provider(this, 30);
        this.eventSinkProvider = DiUtils.provider(this, 50);
        this.loginRepositoryProvider = DiUtils.provider(this, 51);
        this.signupRepositoryProvider = DiUtils.provider(this, 52);
        this.logoutRepositoryProvider = DiUtils.provider(this, 53);
        this.configRetrofitBuilderProvider = DiUtils.provider(this, 57);
        this.appIdInterceptorProvider = DiUtils.provider(this, 60);
        this.appIdClientBuilderProvider = DiUtils.provider(this, 59);
        this.configClientProvider = DiUtils.provider(this, 58);
        this.configRetrofitProvider = DiUtils.provider(this, 56);
        this.configurationServiceProvider = DiUtils.provider(this, 55);
        this.careReminderServiceProvider = DiUtils.provider(this, 61);
        this.reminderProvider = DiUtils.provider(this, 54);
        this.googlePayClientProvider = DiUtils.provider(this, 63);
        this.googlePayWalletManagerProvider = DiUtils.provider(this, 62);
        this.cartProvider = DiUtils.provider(this, 64);
        this.sessionTokenInterceptorProvider = DiUtils.provider(this, 68);
        this.couponTokenInterceptorProvider = DiUtils.provider(this, 69);
        this.couponRetrofitProvider = DiUtils.provider(this, 67);
        this.couponServiceProvider = DiUtils.provider(this, 66);
        this.couponRepositoryProvider = DiUtils.provider(this, 65);
        this.messageStoreProvider = DiUtils.provider(this, 70);
        this.homeRetrofitProvider = DiUtils.provider(this, 71);
        this.signupRetrofitProvider = DiUtils.provider(this, 74);
        this.raRetrofitProvider = DiUtils.provider(this, 75);
        this.pickupStoreManagerProvider = DiUtils.provider(this, 73);
        this.pharmacyServiceProvider = DiUtils.provider(this, 79);
        this.pharmacyRepositoryProvider = DiUtils.provider(this, 78);
        this.rxApiDataManagerProvider = DiUtils.provider(this, 77);
        this.rxPrescriptionRepositoryProvider = DiUtils.provider(this, 76);
        this.localDataCacheProvider = DiUtils.provider(this, 72);
        this.eventRelayProvider = DiUtils.provider(this, 80);
        this.mainRetrofitProvider = DiUtils.provider(this, 81);
        this.authorizeClientProvider = DiUtils.provider(this, 83);
        this.paymentGatewayProvider = DiUtils.provider(this, 82);
        this.rewardServiceProvider = DiUtils.provider(this, 85);
        this.rewardRepositoryProvider = DiUtils.provider(this, 84);
        this.httpCacheProvider = DiUtils.provider(this, 88);
        this.couponOfferServiceProvider = DiUtils.provider(this, 87);
        this.shopCouponServiceProvider = DiUtils.provider(this, 89);
        this.cartStoreProvider = DiUtils.provider(this, 86);
        this.rxLinkedAccountsRepositoryProvider = DiUtils.provider(this, 90);
        this.storeServiceProvider = DiUtils.provider(this, 92);
        this.storeRepositoryProvider = DiUtils.provider(this, 91);
        this.storeInfoServiceProvider = DiUtils.provider(this, 93);
        this.serviceKeyProvider = DiUtils.provider(this, 94);
        this.environmentNameProvider = DiUtils.provider(this, 95);
    }

    /**
     * These static accessors hand out the raw Provider rather than an instance, so callers can
     * resolve the binding lazily or more than once. The return type is untyped, so the caller's
     * cast decides the element type.
     */
    public static Provider getAccountManagerProvider(EldeNexComponent component) {
        return component.accountManagerProvider;
    }

    public static Provider getAjoRepositoryProvider(EldeNexComponent component) {
        return component.ajoProvider;
    }

    /**
     * Returns notificationProvider, the auth.session.SessionStore binding of case 49, not the AJO
     * repository returned by the accessor above.
     */
    public static Provider getAjoSessionStoreProvider(EldeNexComponent component) {
        return component.notificationProvider;
    }

    /**
     * Wraps the feature-flag repository of case 17 in a new FeatureFlagUseCase on each call; the
     * use case itself is never cached.
     */
    public static featureflag.FeatureFlagUseCase featureFlagReader(EldeNexComponent component) {
        return new featureflag.FeatureFlagUseCase(component.featureFlagRepositoryProvider.get());
    }

    /**
     * Builds a new GetStartUpDetails around the startup repository of case 38. Case 30 calls this
     * when it assembles the AccountManager.
     */
    public static app.startup.GetStartUpDetails remoteConfigReader(EldeNexComponent component) {
        return new app.startup.GetStartUpDetails(component.startUpRepositoryProvider.get());
    }

    /**
     * Creates the HomeService proxy on the home Retrofit of case 71, whose Gson maps snake_case
     * JSON names. moreCategoryServices below does the same for MoreCategoryServices on that same
     * Retrofit.
     */
    public static HomeService homeService(EldeNexComponent component) {
        Retrofit retrofit = component.homeRetrofitProvider.get();
        // Dereferences the module so that a null serviceModule fails here with
        // NullPointerException; the returned class object is discarded. The same idiom recurs
        // throughout the switch cases.
        component.serviceModule.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        HomeService service = retrofit.create(HomeService.class);
        // Dagger's provides-check: if retrofit.create returned null, it throws
        // NullPointerException here instead of passing null to a non-nullable binding.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    public static MoreCategoryServices moreCategoryServices(EldeNexComponent component) {
        Retrofit retrofit = component.homeRetrofitProvider.get();
        component.serviceModule.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        MoreCategoryServices services = retrofit.create(MoreCategoryServices.class);
        Preconditions.checkNotNullFromProvides(services);
        return services;
    }

    /**
     * Returns the ZipCodeProvider of case 0 unchanged after a non-null check; appModule is only
     * dereferenced and never consulted.
     */
    public static app.location2.ZipCodeProvider createLocationRepository(EldeNexComponent component) {
        app.location2.ZipCodeProvider locationUpdates = component.googleLocationProvider.get();
        component.appModule.getClass();
        Intrinsics.checkNotNullParameter(locationUpdates, "googleLocationUpdates");
        return locationUpdates;
    }

    /**
     * Builds a new PreferenceManager on every call, each with a fresh default Gson and a fresh
     * SubmitRecordInteractor. Cases 0, 29, 30, 38, 39, 50 and 73 each call this, so every object
     * they build holds its own PreferenceManager over the SharedPreferences of case 1.
     */
    public static app.preferences.PreferenceManager createSessionRepository(EldeNexComponent component) {
        SharedPreferences sharedPreferences = component.sharedPreferencesProvider.get();
        component.clientModule.getClass();
        // This is a default Gson, without the field-naming policy or date patterns that the
        // Retrofit converters in this component configure.
        Gson gson = new Gson();
        // The authentication repository is requested twice, once for the interactor and once for
        // the manager. Whether both calls yield one instance depends on how the provider for case
        // 2 caches.
        app.remote.AppSessionManager repository = component.authenticationRepositoryProvider.get();
        app.auth.interactor.SubmitRecordInteractor authStateSource = new app.auth.interactor.SubmitRecordInteractor(repository);
        app.remote.AppSessionManager authenticationRepository = component.authenticationRepositoryProvider.get();
        return new app.preferences.PreferenceManager(sharedPreferences, gson, authStateSource, authenticationRepository);
    }

    /**
     * Builds RAService on the Retrofit of case 75, whose client carries a
     * network.http.AuthHeaderInterceptor built from the user-agent string and whose Gson has the
     * store-list adapter. Case 73 calls this for PickupStoreManager.
     */
    public static RAService raService(EldeNexComponent component) {
        Retrofit retrofit = component.raRetrofitProvider.get();
        component.serviceModule.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        RAService service = retrofit.create(RAService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    /** The weekly-ad flyer service: the gateway's Retrofit (client, converters, call adapters) on the flyer service's address. */
    public static com.eldenex.logic.rest.service.FlyerService createFlyerService(EldeNexComponent component) {
        // newBuilder() keeps the client, converter factories and call adapters of the case 75
        // Retrofit, and baseUrl replaces only the address. Retrofit throws
        // IllegalArgumentException for a base URL whose path does not end in '/', so the
        // environment's flyer URL needs a trailing slash. A new Retrofit and service proxy are
        // built on each call.
        Retrofit retrofit = component.raRetrofitProvider.get().newBuilder().baseUrl(component.environmentProvider.get().flyerKitUrl).build();
        return retrofit.create(com.eldenex.logic.rest.service.FlyerService.class);
    }

    /**
     * Wraps the GraphQL ApiService of case 41 in a new SetCartId on each call. Case 30 passes the
     * result to AccountManager.
     */
    public static cart.SetCartId apiServiceUseCase(EldeNexComponent component) {
        return new cart.SetCartId(component.sessionStoreProvider.get());
    }

    @Override
    public final void invoke() {}

    /**
     * Creates a new ContextHolder bound to this component on each call, so every holder shares
     * this component's providers rather than its own graph.
     */
    @Override
    public final ContextHolder retainedComponentBuilder() {
        return new ContextHolder(self);
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // No @DisableFragmentGetContextFix binding: the fix stays on.
        return java.util.Collections.emptySet();
    }

    /**
     * Returns a new FeaturedCategoriesAdapter over this component on each call.
     */
    public final FeaturedCategoriesAdapter serviceComponentBuilder() {
        return new FeaturedCategoriesAdapter(self);
    }

    /**
     * Creates a RAMobileServices proxy on the mobile Retrofit of case 31 (plain client, AppInfo
     * and user agent). The proxy is not cached: cases 76, 90 and 93 each get a new one, and case
     * 30 asks for two.
     */
    public final RAMobileServices createRAMobileServices() {
        Retrofit retrofit = mobileRetrofitProvider.get();
        serviceModule.getClass();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        RAMobileServices services = retrofit.create(RAMobileServices.class);
        Preconditions.checkNotNullFromProvides(services);
        return services;
    }

    /**
     * Returns a new InMartTokenStore over SharedPreferences and the authentication repository on
     * each call; case 30 hands it to AccountManager.
     */
    public final app.preferences.InMartTokenStore sessionPreferences() {
        return new app.preferences.InMartTokenStore(sharedPreferencesProvider.get(), authenticationRepositoryProvider.get());
    }

    /**
     * Builds the binding registered under the given id each time {@link #get()} is called.
     */
    public static final class ServiceProvider<T> implements Provider<T> {
        /**
         * Back-reference read on every get() to reach the sibling providers and module fields.
         */
        public final EldeNexComponent component;
        /**
         * Selects the case in get() and stays fixed for the lifetime of this provider.
         */
        public final int providerId;

        public ServiceProvider(EldeNexComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Dispatches on providerId and builds a new object on every call; nothing here caches, so
         * any reuse comes from a wrapper such as SingleCheck for id 20. Dependencies are resolved
         * by calling sibling providers' get() in place, so a cycle among cases would recurse until
         * the stack overflows. Because the (T) cast is unchecked, a mismatch between an id and its
         * field type only shows up as ClassCastException where the value is used.
         */
        @Override
        public final T get() {
            EldeNexComponent component = this.component;
            int providerId = this.providerId;
            switch (providerId) {
                // Case 0: ZipCodeProvider is built from the Application and its own new
                // PreferenceManager from createSessionRepository.
                case 0:
                    {
                        Application application = app.config2.CoreModule.provideApplication(component.contextHolder);
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                        return (T) new app.location2.ZipCodeProvider(application, preferenceManager);
                    }
                // Case 1: SharedPreferences from appModule and the Application, read by
                // createSessionRepository and sessionPreferences.
                case 1:
                    return (T) modules.StorageProviders.sharedPreferences(component.appModule,
                            app.config2.CoreModule.provideApplication(component.contextHolder));
                // Case 2: the AppSessionManager that much of the graph hangs on. It needs the
                // authentication service (3) and user service (16), both on the Retrofit of case
                // 4, plus the flag repository (17) and HTTP settings (14). Cases 45, 46, 68 and 69
                // build interceptors and an authenticator from it, so if this case came to depend
                // on a client carrying them, resolution would loop.
                case 2:
                    {
                        scope.ModuleScope repositoryModule = component.repositoryModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        // Dagger's provides-check: a null Context stops here with
                        // NullPointerException instead of reaching the module. The same check
                        // precedes every other use of the Hilt context factory below.
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) modules.RepositoryProviders.authenticationRepository(repositoryModule, context,
                                component.authenticationServiceProvider.get(), component.userServiceProvider.get(),
                                component.featureFlagRepositoryProvider.get(), component.httpSettingsProvider.get());
                    }
                // Case 3: AuthenticationService on the main Retrofit of case 4, consumed by cases
                // 2, 51, 52 and 53.
                case 3:
                    return (T) galrira.NetworkModule.provideAuthenticationService(component.repositoryModule,
                            component.retrofitProvider.get());
                // Case 4, the main REST Retrofit: the builder of case 5 (base URL, Gson, RxJava)
                // joined with the authenticated OkHttpClient of case 9. Cases 3, 16, 19, 48, 61,
                // 79 and 85 create their service interfaces on it.
                case 4:
                    return (T) network.RetrofitProviders.retrofit(component.networkModule,
                            component.retrofitBuilderProvider.get(), component.okHttpClientProvider.get());
                // Case 5: a Retrofit.Builder from the Environment (6), the Gson converter (7) and
                // the RxJava3 adapter (8). Cases 67 and 87 also start from this builder and call
                // client() on it. Retrofit.Builder is mutable, so if the provider hands out one
                // shared builder, each client() call replaces the client for later builds.
                case 5:
                    return (T) network.RetrofitBuilderProviders.retrofitBuilder(component.networkModule,
                            component.environmentProvider.get(), component.gsonConverterFactoryProvider.get(),
                            component.rxJavaCallAdapterProvider.get());
                // Case 6: the Environment is derived from the AppInfo of case 34. Many network
                // cases read its URLs, its isProduction flag or its Google Pay config, so this
                // value decides which servers the clients talk to.
                case 6:
                    return (T) app.network3.Environment.fromSettings(component.appInfoProvider.get());
                // Cases 7 and 8 produce the Gson converter factory and the RxJava3 call adapter
                // factory from httpModule; cases 5 and 57 attach both.
                case 7:
                    return (T) app.config2.ConverterModule.provideGsonConverterFactory(component.httpModule);
                case 8:
                    return (T) app.config2.RxAdapterModule.provideRxCallAdapterFactory(component.httpModule);
                // Case 9 turns the authenticated builder of case 10 into the OkHttpClient behind
                // the main Retrofit of case 4.
                case 9:
                    return (T) network.ClientProviders.okHttpClient(component.networkModule,
                            component.authenticatedClientBuilderProvider.get());
                // Case 10 takes the base builder of case 11 and passes it, with the
                // AuthHeaderInterceptor (12) and a new ProxyInterceptor over the Environment, into
                // authenticatedClientBuilder. Cases 9, 26, 42 and 67 start from this builder.
                case 10:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        OkHttpClient.Builder builder = component.okHttpBuilderProvider.get();
                        api.response.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        return (T) network.ClientBuilderProviders.authenticatedClientBuilder(networkModule, builder,
                                eldeNexInterceptor, new proxy.ProxyInterceptor(environment));
                    }
                // Case 11, the base OkHttp builder: it receives the Environment, a new
                // ProxyInterceptor, the AuthHeaderInterceptor and the logging interceptor of case
                // 15, with two separate Environment lookups. Cases 10 and 59 build on it, so both
                // the main client and the config client inherit whatever it installs.
                case 11:
                    {
                        app.network2.NetworkHolder httpModule = component.httpModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        app.network3.Environment headerEnvironment = component.environmentProvider.get();
                        return (T) http.ClientBuilderFactory.okHttpBuilder(httpModule, environment,
                                new proxy.ProxyInterceptor(headerEnvironment),
                                component.eldeNexInterceptorProvider.get(), component.loggingInterceptorProvider.get());
                    }
                // Case 12: AuthHeaderInterceptor from the header value of case 13 and the HTTP
                // settings of case 14; cases 10, 11, 58 and 59 add it to their builders.
                case 12:
                    {
                        String headerValue = component.headerValueProvider.get();
                        app.contract.Labeled httpSettings = component.httpSettingsProvider.get();
                        return (T) new api.response.AuthHeaderInterceptor(headerValue, httpSettings);
                    }
                // Case 13 supplies headerValueProvider from retrofitModule and the Environment;
                // case 12 is its only reader.
                case 13:
                    return (T) app.config2.AnalyticsModule.provideUserAgent(component.retrofitModule,
                            component.environmentProvider.get());
                // Case 14: the Labeled HTTP settings from appModule, shared by the interceptor of
                // case 12, the repository of case 2, the LoginRepository of case 30 and case 51.
                case 14:
                    return (T) modules.ClientProviders.httpSettings(component.appModule);
                // Case 15: the logging interceptor used by the base builder (11), the image loader
                // (26) and, outside production, the coupon offer client (87). The plain client
                // gets a separate one from case 33.
                case 15:
                    return (T) app.config2.CoreModule.provideLoggingInterceptor(component.httpModule);
                // Case 16: user service on the main Retrofit of case 4, consumed by cases 2 and
                // 51.
                case 16:
                    return (T) app.config2.AppServiceModule.provideUserService(component.analyticsModule,
                            component.retrofitProvider.get());
                // Case 17: the feature-flag repository combines the package name (18), the
                // Environment, the remote flag service (19), the single DataStoreManager (20) and
                // the LaunchDarkly client (22). Case 19 sits on the main Retrofit, so fetching
                // remote flags uses the authenticated client stack.
                case 17:
                    return (T) app.config2.AppServiceModule.provideFeatureFlagManager(component.featureFlagModule,
                            component.packageNameProvider.get(), component.environmentProvider.get(),
                            component.featureFlagServiceProvider.get(), component.dataStoreManagerProvider.get(),
                            component.launchDarklyProvider.get());
                // Case 18 returns a fixed package-name string after the featureModule null check;
                // case 17 is its only consumer.
                case 18:
                    {
                        component.featureModule.getClass();
                        return (T) "com.eldenex.android";
                    }
                case 19:
                    return (T) app.config2.FeatureFlagModule.provideFeatureFlagService(component.featureFlagModule,
                            component.retrofitProvider.get());
                // Case 20 wraps the DataStore of case 21. It is reached through the SingleCheck
                // provider, so one DataStoreManagerImpl serves all flag reads.
                case 20:
                    {
                        DataStore<Preferences> store = component.dataStoreProvider.get();
                        return (T) new featureflag.datastore.DataStoreManagerImpl(store);
                    }
                // Case 21: the feature-flag Preferences DataStore from the application Context.
                // Jetpack DataStore throws if two active instances use the same file in one
                // process, which matters because case 24 builds a second Preferences DataStore.
                case 21:
                    {
                        app.flags.LocalFeatureFlagStore storageModule = component.storageModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) modules.StorageProviders.dataStore(storageModule, context);
                    }
                // Case 22: the LaunchDarkly client, built from the Context and the Environment;
                // case 17 consumes it.
                case 22:
                    {
                        app.flags.FeatureFlagHolder featureFlagModule = component.featureFlagModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) modules.ClientSdkProviders.launchDarklyClient(featureFlagModule, context,
                                component.environmentProvider.get());
                    }
                // Case 23: the FusedLocationProviderClient returned by
                // ServiceModule.provideViewConfig from loggingModule and the Application.
                case 23:
                    return (T) galrira.ServiceModule.provideViewConfig(component.loggingModule,
                            app.config2.CoreModule.provideApplication(component.contextHolder));
                // Case 24: the second Preferences DataStore, built through AjoModule from
                // appModule and the Context.
                case 24:
                    {
                        app.config2.DataStoreHolder appModule = component.appModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) app.config2.AjoModule.provideAjoDataStore(appModule, context);
                    }
                // Case 25: the Brand value from featureModule and the Context.
                case 25:
                    {
                        component.ApplicationComponent featureModule = component.featureModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) galrira.NetworkModule.provideColorTheme(featureModule, context);
                    }
                // Case 26: the coil ImageLoader is given the authenticated builder of case 10, the
                // logging interceptor and the Context, so it starts from the same builder as the
                // main API client.
                case 26:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        OkHttpClient.Builder builder = component.authenticatedClientBuilderProvider.get();
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) network.AnalyticsProviders.analyticsTracker(networkModule, builder, interceptor,
                                context);
                    }
                // Case 27: the Gson instance from httpModule, used by the Google Pay manager of
                // case 62.
                case 27:
                    return (T) app.config2.GsonModule.provideGson(component.httpModule);
                // Case 28: WalletOptions derived from the Environment, consumed by the
                // PaymentsClient of case 63.
                case 28:
                    return (T) payment.WalletOptionsFactory.walletOptions(component.walletModule,
                            component.environmentProvider.get());
                // Case 29: UserPreferences from appModule, the Application and its own new
                // PreferenceManager.
                case 29:
                    return (T) app.config2.FeatureFlagModule.provideUserPreferences(component.appModule,
                            app.config2.CoreModule.provideApplication(component.contextHolder),
                            EldeNexComponent.createSessionRepository(component));
                // Case 30, AccountManager, which has the most dependencies in the graph. It
                // gathers session preferences, two RAMobileServices proxies (one direct, one
                // inside LoginRepository), its own PreferenceManager, schedulers, resources,
                // activity tracking, startup details, the cart-id use case and the authentication
                // and AJO repositories. Cases 50, 73 and 76 depend on it, so none of its
                // dependencies may come to need those.
                case 30:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        app.preferences.InMartTokenStore sessionPreferences = component.sessionPreferences();
                        RAMobileServices services = component.createRAMobileServices();
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                        app.config2.DataStoreHolder appModule = component.appModule;
                        appModule.getClass();
                        // AccountManager receives RxJava's shared io scheduler and the Android
                        // main-thread scheduler; the io(...) check rejects a null scheduler.
                        Scheduler ioScheduler = Schedulers.io();
                        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io(...)");
                        appModule.getClass();
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        app.email.ResourceProvider resourceProvider = component.resourcesProvider.get();
                        app.preferences.ActivityTracker activityTracker = component.activityTrackerProvider.get();
                        RAMobileServices accountServices = component.createRAMobileServices();
                        app.contract.Labeled httpSettings = component.httpSettingsProvider.get();
                        // LoginRepository gets its own RAMobileServices proxy and the HTTP
                        // settings of case 14, separate from the proxy passed directly to
                        // AccountManager.
                        app.repository.LoginRepository accountService =
                                new app.repository.LoginRepository(accountServices, httpSettings);
                        app.startup.GetStartUpDetails remoteConfigReader = EldeNexComponent.remoteConfigReader(component);
                        cart.SetCartId apiServiceUseCase = EldeNexComponent.apiServiceUseCase(component);
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        // ajoProvider is typed for AJORepository but the value is stored as
                        // auth.session.AuthService here, so AJORepository must stay assignable to
                        // AuthService for this case to compile.
                        auth.session.AuthService ajoRepository = component.ajoProvider.get();
                        return (T) new app.account2.AccountManager(context, sessionPreferences, services, preferenceManager,
                                ioScheduler, mainScheduler, resourceProvider, activityTracker, accountService,
                                remoteConfigReader, apiServiceUseCase, authenticationRepository, ajoRepository);
                    }
                // Case 31: the mobile Retrofit from the plain client (32), AppInfo (34) and
                // user-agent string (35); createRAMobileServices builds on it.
                case 31:
                    return (T) modules.RepositoryProviders.mobileRetrofit(component.clientModule,
                            component.plainClientProvider.get(), component.appInfoProvider.get(),
                            component.userAgentStringProvider.get());
                // Case 32, the plain OkHttpClient: the Environment plus the separate logging
                // interceptor of case 33, without the AuthHeaderInterceptor of the main client.
                // Cases 31, 71, 74, 75 and 81 build on it; 75 and 81 add their own interceptor
                // through newBuilder().
                case 32:
                    return (T) app.config2.NetworkModule.provideOkHttpClient(component.clientModule,
                            component.environmentProvider.get(), component.secondLoggingInterceptorProvider.get());
                case 33:
                    return (T) galrira.NetworkModule.provideLoggingInterceptor(component.clientModule);
                // Case 34: AppInfo from appModule. The Environment of case 6 and the user agent of
                // case 35 are derived from it, so it sits at the root of the network graph.
                case 34:
                    return (T) app.config2.AppServiceModule.provideAppInfo(component.appModule);
                // Case 35: the user-agent string from clientModule and AppInfo, used by cases 31,
                // 75 and 81.
                case 35:
                    return (T) galrira.AuthModule.provideUserAgent(component.clientModule,
                            component.appInfoProvider.get());
                // Cases 36 and 37 wrap the Context and the Application in ResourceProvider and
                // ActivityTracker, both consumed by AccountManager in case 30.
                case 36:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new app.email.ResourceProvider(context);
                    }
                case 37:
                    {
                        Application application = app.config2.CoreModule.provideApplication(component.contextHolder);
                        return (T) new app.preferences.ActivityTracker(application);
                    }
                // Case 38: the startup repository from the flag repository, its own
                // PreferenceManager and the Reporter of case 39; GetStartUpDetails wraps it.
                case 38:
                    return (T) app.config2.ConverterModule.provideEventTracker(component.appModule,
                            component.featureFlagRepositoryProvider.get(), EldeNexComponent.createSessionRepository(component),
                            component.tokenProvider.get());
                // Case 39: the Reporter from the version string of case 40 and a new
                // PreferenceManager; cases 38, 41, 54 and 78 use it.
                case 39:
                    return (T) app.config2.AnalyticsModule.provideAnalyticsClient(component.featureModule,
                            component.versionProvider.get(), EldeNexComponent.createSessionRepository(component));
                // Case 40: a fixed version string, not read from AppInfo, passed to cases 39 and
                // 50.
                case 40:
                    {
                        component.appInfoModule.getClass();
                        return (T) "3.0.0";
                    }
                // Case 41: the GraphQL ApiService over the Apollo client of case 42, with the
                // Context, the Reporter and the authentication repository. SetCartId and the
                // ProductSource of case 93 wrap it.
                case 41:
                    {
                        config.ConfigModule configModule = component.configModule;
                        com.apollographql.apollo3.ApolloClient apolloClient = component.apolloClientProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) modules.RepositoryProviders.apiService(configModule, apolloClient, context,
                                component.tokenProvider.get(), component.authenticationRepositoryProvider.get());
                    }
                // Case 42: the Apollo client, assembled from the Apollo builder of case 43, the
                // authenticated OkHttp builder of case 10, and the authorization interceptor and
                // authenticator of cases 45 and 46, both derived from the authentication
                // repository.
                case 42:
                    return (T) network.GraphQlProviders.apolloClient(component.networkModule,
                            component.graphQlClientBuilderProvider.get(), component.authenticatedClientBuilderProvider.get(),
                            component.authorizationInterceptorProvider.get(), component.authenticatorProvider.get());
                // Case 43: the Apollo builder, pointed at the server by the Environment and given
                // the normalized cache factory of case 44.
                case 43:
                    return (T) network.GraphQlBuilderProviders.apolloClientBuilder(component.networkModule,
                            component.environmentProvider.get(), component.graphQlCacheFactoryProvider.get());
                case 44:
                    return (T) modules.ClientProviders.graphQlCacheFactory(component.networkModule);
                // Cases 45 and 46 turn the authentication repository into the authorization
                // Interceptor and the OkHttp Authenticator used by the Apollo client; case 67 also
                // uses the Authenticator.
                case 45:
                    return (T) app.config2.SessionModule.provideSessionUseCase(component.repositoryModule,
                            component.authenticationRepositoryProvider.get());
                case 46:
                    return (T) galrira.AuthModule.provideUserFeature(component.repositoryModule,
                            component.authenticationRepositoryProvider.get());
                // Case 47: the AJO repository from the Context, the AJO service (48), the
                // authentication repository and the SessionStore of case 49. Case 30 takes it as
                // an AuthService.
                case 47:
                    {
                        common.ScopeHolder sessionModule = component.sessionModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) app.config2.AjoModule.provideAjoRepository(sessionModule, context,
                                component.ajoServiceProvider.get(), component.authenticationRepositoryProvider.get(),
                                component.notificationProvider.get());
                    }
                // Case 48: the AJO service on the main Retrofit of case 4.
                case 48:
                    return (T) app.config2.AjoServiceModule.provideAjoService(component.sessionModule, component.retrofitProvider.get());
                case 49:
                    return (T) app.config2.RxAdapterModule.provideEdgeIdentity(component.appModule);
                // Case 50: EventSink from the version string, AccountManager, a new
                // PreferenceManager and AppInfo, so resolving it builds the whole AccountManager
                // graph of case 30.
                case 50:
                    return (T) app.config2.CoreModule.provideAnalyticsConfig(component.appModule, component.versionProvider.get(),
                            component.accountManagerProvider.get(), EldeNexComponent.createSessionRepository(component),
                            component.appInfoProvider.get());
                // Cases 51 to 53 build the account, add-rewards and pharmacy-auth repositories
                // from the authentication service and repository; case 51 also takes the user
                // service and the HTTP settings.
                case 51:
                    return (T) galrira.AuthModule.provideAuthenticationFeature(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.userServiceProvider.get(),
                            component.authenticationRepositoryProvider.get(), component.httpSettingsProvider.get());
                case 52:
                    return (T) galrira.ServiceModule.provideLoginFeature(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.authenticationRepositoryProvider.get());
                case 53:
                    return (T) app.config2.AuthUseCaseModule.provideAuthUseCase(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.authenticationRepositoryProvider.get());
                // Case 54: the RefillService from the Context, the authentication repository, the
                // configuration service (55, on the config Retrofit), the care reminder service
                // (61, on the main Retrofit), the Environment and a new AnalyticsEventForwarder
                // around the Reporter. Its two services therefore run on different client stacks.
                case 54:
                    {
                        com.google.android.gms.internal.clearcut.a0_2 reminderModule = component.reminderModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        ConfigurationService configurationService = component.configurationServiceProvider.get();
                        CareReminderService careReminderService = component.careReminderServiceProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        app.logging.Reporter eventTracker = component.tokenProvider.get();
                        return (T) modules.ClientSdkProviders.refillService(reminderModule, context,
                                authenticationRepository, configurationService, careReminderService, environment,
                                new app.analytics.bridge.AnalyticsEventForwarder(eventTracker));
                    }
                // Case 55: ConfigurationService on the config Retrofit of case 56.
                case 55:
                    return (T) app.config2.AjoModule.provideConfigurationService(component.reminderModule,
                            component.configRetrofitProvider.get());
                // Case 56: the config Retrofit joins the builder of case 57 with the client of
                // case 58 inline; cases 55 and 92 create services on it.
                case 56:
                    {
                        useragent.UserAgentModule retrofitModule = component.retrofitModule;
                        Retrofit.Builder builder = component.configRetrofitBuilderProvider.get();
                        OkHttpClient client = component.configClientProvider.get();
                        retrofitModule.getClass();
                        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
                        Intrinsics.checkNotNullParameter(client, "okHttpClient");
                        Retrofit retrofit = builder.client(client).build();
                        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
                        return (T) retrofit;
                    }
                // Case 57: a new Retrofit.Builder built inline with environment.baseUrl, the
                // shared converter and the shared adapter. It is separate from the builder of case
                // 5, so changes to it affect only the config stack.
                case 57:
                    {
                        useragent.UserAgentModule retrofitModule = component.retrofitModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        GsonConverterFactory gsonConverterFactory = component.gsonConverterFactoryProvider.get();
                        RxJava3CallAdapterFactory callAdapterFactory = component.rxJavaCallAdapterProvider.get();
                        retrofitModule.getClass();
                        Intrinsics.checkNotNullParameter(environment, "environment");
                        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
                        Intrinsics.checkNotNullParameter(callAdapterFactory, "rxJavaCallAdapterFactory");
                        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(environment.baseUrl)
                                .addConverterFactory(gsonConverterFactory).addCallAdapterFactory(callAdapterFactory);
                        Intrinsics.checkNotNullExpressionValue(builder, "addCallAdapterFactory(...)");
                        return (T) builder;
                    }
                // Case 58 adds the AuthHeaderInterceptor to the builder of case 59 and builds.
                // OkHttp runs application interceptors in the order they were added: here the ones
                // from case 11 run first, then the two from case 59, then this one.
                case 58:
                    {
                        useragent.UserAgentModule retrofitModule = component.retrofitModule;
                        api.response.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        OkHttpClient.Builder builder = component.appIdClientBuilderProvider.get();
                        retrofitModule.getClass();
                        Intrinsics.checkNotNullParameter(eldeNexInterceptor, "eldeNexInterceptor");
                        Intrinsics.checkNotNullParameter(builder, "clientBuilder");
                        OkHttpClient client = builder.addInterceptor(eldeNexInterceptor).build();
                        Preconditions.checkNotNullFromProvides(client);
                        return (T) client;
                    }
                // Case 59 extends the base builder of case 11 with the AuthHeaderInterceptor and
                // the ProxyInterceptor of case 60. addInterceptor mutates and returns the same
                // builder, so the interceptors land on the instance that case 11's provider
                // returned.
                case 59:
                    {
                        useragent.UserAgentModule retrofitModule = component.retrofitModule;
                        OkHttpClient.Builder builder = component.okHttpBuilderProvider.get();
                        api.response.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        proxy.ProxyInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        retrofitModule.getClass();
                        Intrinsics.checkNotNullParameter(builder, "clientBuilder");
                        Intrinsics.checkNotNullParameter(eldeNexInterceptor, "eldeNexInterceptor");
                        Intrinsics.checkNotNullParameter(appIdInterceptor, "appIdInterceptor");
                        OkHttpClient.Builder clientBuilder =
                                builder.addInterceptor(eldeNexInterceptor).addInterceptor(appIdInterceptor);
                        Preconditions.checkNotNullFromProvides(clientBuilder);
                        return (T) clientBuilder;
                    }
                // Case 60: the ProxyInterceptor over the Environment, used by cases 59, 67 and 87;
                // other cases construct their own ProxyInterceptor instances directly.
                case 60:
                    {
                        app.network3.Environment environment = component.environmentProvider.get();
                        return (T) new proxy.ProxyInterceptor(environment);
                    }
                // Case 61: CareReminderService on the main Retrofit of case 4, not on the config
                // Retrofit used by case 55.
                case 61:
                    {
                        com.google.android.gms.internal.clearcut.a0_2 reminderModule = component.reminderModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        reminderModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Object careReminderService = retrofit.create(CareReminderService.class);
                        Intrinsics.checkNotNullExpressionValue(careReminderService, "create(...)");
                        return (T) careReminderService;
                    }
                // Case 62: GooglePayWalletManager gets the Gson of case 27, the PaymentsClient of
                // case 63 and the Google Pay configuration string read from the Environment.
                case 62:
                    {
                        payment.WalletModule walletModule = component.walletModule;
                        Gson gson = component.gsonProvider.get();
                        com.google.android.gms.wallet.PaymentsClient googlePayClient = component.googlePayClientProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        walletModule.getClass();
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        Intrinsics.checkNotNullParameter(googlePayClient, "googlePayClient");
                        Intrinsics.checkNotNullParameter(environment, "environment");
                        String googlePayConfig = environment.googlePayConfig;
                        return (T) new app.payment.GooglePayWalletManager(googlePayClient, gson, googlePayConfig);
                    }
                // Case 63: a PaymentsClient from the Google Play services Wallet API, built from
                // the Context and the WalletOptions of case 28, which carry the wallet environment
                // chosen there.
                case 63:
                    {
                        payment.WalletModule walletModule = component.walletModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        com.google.android.gms.wallet.Wallet.WalletOptions walletOptions = component.walletOptionsProvider.get();
                        walletModule.getClass();
                        Intrinsics.checkNotNullParameter(walletOptions, "walletOptions");
                        return (T) com.google.android.gms.wallet.Wallet.getPaymentsClient(context, walletOptions);
                    }
                // Case 64: ShopRepositoryImpl, held in cartProvider, uses the Apollo client
                // directly together with the Environment and the flag repository.
                case 64:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        com.apollographql.apollo3.ApolloClient apolloClient = component.apolloClientProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        app.featureflag.FeatureFlagRepository featureFlagRepository =
                                component.featureFlagRepositoryProvider.get();
                        couponModule.getClass();
                        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
                        Intrinsics.checkNotNullParameter(environment, "environment");
                        Intrinsics.checkNotNullParameter(featureFlagRepository, "featureFlagRepository");
                        return (T) new coupon.repository.ShopRepositoryImpl(apolloClient, environment, featureFlagRepository);
                    }
                // Case 65: the reward-side coupon repository over the CouponService of case 66.
                case 65:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        CouponService couponService = component.couponServiceProvider.get();
                        rewardModule.getClass();
                        Intrinsics.checkNotNullParameter(couponService, "couponService");
                        return (T) new app.reward.repository.EldeNexCouponRepository(couponService);
                    }
                // Case 66 derives a Retrofit from the coupon Retrofit of case 67, keeping its
                // client and interceptors but replacing its JSON handling.
                case 66:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        Retrofit retrofit = component.couponRetrofitProvider.get();
                        rewardModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Retrofit.Builder builder = retrofit.newBuilder();
                        // Retrofit tries converter factories in order, and GsonConverterFactory
                        // accepts every type. Without this clear, the inherited Gson converter
                        // from case 5 would handle every body and the date pattern below would
                        // never apply.
                        builder.converterFactories().clear();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Dates carry milliseconds and an ISO 8601 offset; the time part reads
                        // like 10:15:30.250+02:00, and XXX also accepts Z for a zero offset.
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        Object couponService = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                                .build().create(CouponService.class);
                        Intrinsics.checkNotNullExpressionValue(couponService, "create(...)");
                        return (T) couponService;
                    }
                // Case 67, the coupon Retrofit: the Retrofit builder of case 5 is given a client
                // from the authenticated builder of case 10, with 60-second connect, read and
                // write timeouts, the ProxyInterceptor of case 60, the session-token and
                // coupon-token interceptors (68, 69) and the Authenticator of case 46. OkHttp
                // calls the Authenticator on a 401 response.
                case 67:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        OkHttpClient.Builder clientBuilder = component.authenticatedClientBuilderProvider.get();
                        Retrofit.Builder retrofitBuilder = component.retrofitBuilderProvider.get();
                        Interceptor sessionTokenInterceptor = component.sessionTokenInterceptorProvider.get();
                        Interceptor couponTokenInterceptor = component.couponTokenInterceptorProvider.get();
                        Authenticator authenticator = component.authenticatorProvider.get();
                        proxy.ProxyInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        networkModule.getClass();
                        Intrinsics.checkNotNullParameter(clientBuilder, "clientBuilder");
                        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
                        Intrinsics.checkNotNullParameter(sessionTokenInterceptor, "sessionTokenInterceptor");
                        Intrinsics.checkNotNullParameter(couponTokenInterceptor, "couponTokenInterceptor");
                        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
                        Intrinsics.checkNotNullParameter(appIdInterceptor, "appIdInterceptor");
                        TimeUnit unit = TimeUnit.SECONDS;
                        // OkHttpClient.Builder and Retrofit.Builder are both mutable, and these
                        // calls change the instances their providers returned. If those providers
                        // share one instance, the timeouts, interceptors and client set here also
                        // reach objects built from it later.
                        Retrofit retrofit = retrofitBuilder.client(clientBuilder.connectTimeout(60L, unit)
                                .readTimeout(60L, unit).writeTimeout(60L, unit).addInterceptor(appIdInterceptor)
                                .addInterceptor(sessionTokenInterceptor).addInterceptor(couponTokenInterceptor)
                                .authenticator(authenticator).build()).build();
                        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
                        return (T) retrofit;
                    }
                // Cases 68 and 69 wrap the authentication repository in the session-token and
                // coupon-token interceptors that case 67 installs.
                case 68:
                    {
                        scope.ModuleScope repositoryModule = component.repositoryModule;
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        repositoryModule.getClass();
                        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
                        return (T) new app.auth.interceptor.SessionTokenInterceptor(authenticationRepository);
                    }
                case 69:
                    {
                        scope.ModuleScope repositoryModule = component.repositoryModule;
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        repositoryModule.getClass();
                        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
                        return (T) new app.auth.interceptor.CouponTokenInterceptor(authenticationRepository);
                    }
                // Case 70: a new InMemoryMessageStore on each get(), after the appModule null
                // check.
                case 70:
                    {
                        component.appModule.getClass();
                        return (T) new messagestore.InMemoryMessageStore();
                    }
                // Case 71: the home Retrofit on the plain client of case 32, at the Environment's
                // primary URL, with its own Gson. Snake_case naming means a field storeId is read
                // from a JSON key store_id, and the date pattern ends in a zone offset. AppInfo is
                // only null-checked here.
                case 71:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                        Objects.requireNonNull(namingPolicy);
                        gsonBuilder.setFieldNamingPolicy(namingPolicy);
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        Intrinsics.checkNotNullExpressionValue(factory, "create(...)");
                        // RetrofitFactory.INSTANCE assembles a Retrofit from a URL, a client and a
                        // converter factory; cases 74, 75 and 81 use it too.
                        return (T) network.http.RetrofitFactory.INSTANCE.createRetrofit(component.environmentProvider.get().eldeNexUrl, client, factory);
                    }
                // Case 72: LocalDataCache from the PickupStoreManager (73) and the
                // RxPrescriptionRepository (76); both of them pull in the AccountManager of case
                // 30.
                case 72:
                    {
                        PickupStoreManager signupFlow = component.pickupStoreManagerProvider.get();
                        pharmacy.rx.RxPrescriptionRepository refillApi = component.rxPrescriptionRepositoryProvider.get();
                        return (T) new onboarding.LocalDataCache(signupFlow, refillApi);
                    }
                // Case 73: PickupStoreManager from AccountManager, a RANSignup proxy created
                // inline on the signup Retrofit of case 74, RAService from raService() on case 75,
                // and a new PreferenceManager.
                case 73:
                    {
                        app.account2.AccountManager accountManager = component.accountManagerProvider.get();
                        Retrofit retrofit = component.signupRetrofitProvider.get();
                        component.serviceModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        RANSignup ranSignup = retrofit.create(RANSignup.class);
                        Preconditions.checkNotNullFromProvides(ranSignup);
                        RAService raService = EldeNexComponent.raService(component);
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                        return (T) new PickupStoreManager(accountManager, ranSignup, raService, preferenceManager);
                    }
                // Case 74 repeats the Gson setup of case 71 but adds services/ to the base URL, so
                // a base ending in api/ gives api/services/. Retrofit resolves relative endpoint
                // paths against a base ending in '/', and the added segment keeps that slash.
                case 74:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                        Objects.requireNonNull(namingPolicy);
                        gsonBuilder.setFieldNamingPolicy(namingPolicy);
                        Gson gson = gsonBuilder.create();
                        String url = DiUtils.concat(new StringBuilder(), component.environmentProvider.get().eldeNexUrl, "services/");
                        GsonConverterFactory factory = GsonConverterFactory.create(gson);
                        Intrinsics.checkNotNullExpressionValue(factory, "create(...)");
                        return (T) network.http.RetrofitFactory.INSTANCE.createRetrofit(url, client, factory);
                    }
                // Case 75, the RA Retrofit: a Gson with ArrayOrObjectParser registered for the
                // store-list type, and the plain client extended with
                // network.http.AuthHeaderInterceptor built from the user-agent string.
                // client.newBuilder() shares the plain client's connection pool and dispatcher,
                // while the interceptor is added only to this copy.
                case 75:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        String userAgent = component.userAgentStringProvider.get();
                        clientModule.getClass();
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
                        // StoreListType supplies the parameterized list Type, which a class
                        // literal cannot express. registerTypeAdapter matches that exact Type, so
                        // other lists keep Gson's default handling.
                        Type type = new restclient.StoreListType().getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(type, new ArrayOrObjectParser<>(TStore.class));
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        OkHttpClient userAgentClient = client.newBuilder()
                                .addInterceptor(new network.http.AuthHeaderInterceptor(userAgent)).build();
                        String url = component.environmentProvider.get().eldeNexUrl + "services/";
                        Intrinsics.checkNotNull(factory);
                        return (T) network.http.RetrofitFactory.INSTANCE.createRetrofit(url, userAgentClient, factory);
                    }
                // Case 76: RxPrescriptionRepository from a new RAMobileServices proxy, the
                // RxApiDataManager of case 77 and AccountManager.
                case 76:
                    {
                        RAMobileServices services = component.createRAMobileServices();
                        pharmacy.rx.RxApiDataManager rxApiDataManager = component.rxApiDataManagerProvider.get();
                        app.account2.AccountManager accountManager = component.accountManagerProvider.get();
                        return (T) new pharmacy.rx.RxPrescriptionRepository(services, rxApiDataManager, accountManager);
                    }
                // Case 77: RxApiDataManager over the refill.RefillApi binding of case 78.
                case 77:
                    {
                        refill.RefillApi pharmacyRepository = component.pharmacyRepositoryProvider.get();
                        return (T) new pharmacy.rx.RxApiDataManager(pharmacyRepository);
                    }
                // Case 78: the app.medication pharmacy repository, built from the authentication
                // repository, the PharmacyService of case 79 and a new AnalyticsEventForwarder. It
                // leaves get() through an unchecked cast and is read as refill.RefillApi in case
                // 77, so a type mismatch would surface there as ClassCastException.
                case 78:
                    {
                        com.google.android.gms.internal.vision.w_2 pharmacyModule = component.pharmacyModule;
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        PharmacyService pharmacyService = component.pharmacyServiceProvider.get();
                        app.logging.Reporter eventTracker = component.tokenProvider.get();
                        app.analytics.bridge.AnalyticsEventForwarder eventForwarder = new app.analytics.bridge.AnalyticsEventForwarder(eventTracker);
                        pharmacyModule.getClass();
                        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
                        Intrinsics.checkNotNullParameter(pharmacyService, "pharmacyService");
                        return (T) new app.medication.EldeNexPharmacyRepository(authenticationRepository, pharmacyService,
                                eventForwarder);
                    }
                // Case 79: PharmacyService on the main Retrofit of case 4.
                case 79:
                    {
                        com.google.android.gms.internal.vision.w_2 pharmacyModule = component.pharmacyModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        pharmacyModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Object pharmacyService = retrofit.create(PharmacyService.class);
                        Intrinsics.checkNotNullExpressionValue(pharmacyService, "create(...)");
                        return (T) pharmacyService;
                    }
                // Case 80: a new EventRelay for NavigationTarget events on each get(), after the
                // appModule null check.
                case 80:
                    {
                        component.appModule.getClass();
                        return (T) new app.core.EventRelay<>();
                    }
                // Case 81: a Retrofit at environment.baseUrl on the plain client extended with
                // ProxyAuthInterceptor, with its own Gson date pattern. It is distinct from the
                // Retrofit of case 4, which uses the authenticated client stack.
                case 81:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.preferences.InMartTokenStore sessionPreferences = component.sessionPreferences();
                        String userAgent = component.userAgentStringProvider.get();
                        network.http.ProxyAuthInterceptor interceptor = new network.http.ProxyAuthInterceptor(component.appInfoProvider.get(), userAgent);
                        // The interceptor carries the app info (proxy credentials) and the user agent.
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                        OkHttpClient mainClient = client.newBuilder().addInterceptor(interceptor).build();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-DD'T'HH:MM:SS'\u00b1'HH:MM");
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        Intrinsics.checkNotNull(factory);
                        return (T) network.http.RetrofitFactory.INSTANCE.createRetrofit(component.environmentProvider.get().baseUrl, mainClient, factory);
                    }
                // Case 82: the payment gateway over the Accept SDK client of case 83, exposed as
                // authentication.remote.AuthApi through paymentGatewayProvider.
                case 82:
                    {
                        payment.AuthorizeModule authorizeModule = component.authorizeModule;
                        net.authorize.acceptsdk.AcceptSDKApiClient authorizeClient = component.authorizeClientProvider.get();
                        authorizeModule.getClass();
                        Intrinsics.checkNotNullParameter(authorizeClient, "authorizeClient");
                        return (T) new app.payment.AuthorizeNetPaymentGateway(authorizeClient);
                    }
                case 83:
                    {
                        payment.AuthorizeModule authorizeModule = component.authorizeModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        authorizeModule.getClass();
                        Intrinsics.checkNotNullParameter(environment, "environment");
                        // isProduction selects the Accept SDK server: true gives PRODUCTION and
                        // false gives SANDBOX. The same flag decides whether case 87 adds network
                        // logging.
                        net.authorize.acceptsdk.AcceptSDKApiClient.Environment serverEnvironment = environment.isProduction
                                ? net.authorize.acceptsdk.AcceptSDKApiClient.Environment.PRODUCTION
                                : net.authorize.acceptsdk.AcceptSDKApiClient.Environment.SANDBOX;
                        net.authorize.acceptsdk.AcceptSDKApiClient.Builder builder =
                                new net.authorize.acceptsdk.AcceptSDKApiClient.Builder(context, serverEnvironment);
                        return (T) builder.connectionTimeout(5000).build();
                    }
                // Case 84: the reward history repository from the authentication repository and
                // the RewardService of case 85.
                case 84:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        RewardService rewardService = component.rewardServiceProvider.get();
                        rewardModule.getClass();
                        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
                        Intrinsics.checkNotNullParameter(rewardService, "rewardService");
                        return (T) new app.reward.repository.RewardRepositoryImpl(authenticationRepository, rewardService);
                    }
                // Case 85: RewardService on the main Retrofit of case 4.
                case 85:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        rewardModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Object rewardService = retrofit.create(RewardService.class);
                        Intrinsics.checkNotNullExpressionValue(rewardService, "create(...)");
                        return (T) rewardService;
                    }
                // Case 86: the shop coupon repository from the coupon offer service (87), the shop
                // CouponService (89) and the authentication repository.
                case 86:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        CouponOfferService couponOfferService = component.couponOfferServiceProvider.get();
                        com.eldenex.feature.shop.data.rest.service.CouponService couponService =
                                component.shopCouponServiceProvider.get();
                        app.remote.AppSessionManager authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        couponModule.getClass();
                        Intrinsics.checkNotNullParameter(couponOfferService, "couponOfferService");
                        Intrinsics.checkNotNullParameter(couponService, "couponService");
                        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
                        return (T) new coupon.repository.EldeNexCouponRepository(couponOfferService, couponService,
                                authenticationRepository);
                    }
                // Case 87, coupon offers on a client of its own. It starts from a new
                // OkHttpClient.Builder, so none of the interceptors from cases 10 and 11 apply. It
                // adds the response cache of case 88, three ProxyInterceptors and
                // NetworkResponseInterceptor, then takes base URL and converters from the Retrofit
                // builder of case 5.
                case 87:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Retrofit.Builder builder = component.retrofitBuilderProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        app.network3.Environment headerEnvironment = component.environmentProvider.get();
                        proxy.ProxyInterceptor headerInterceptor =
                                new proxy.ProxyInterceptor(headerEnvironment);
                        app.network3.Environment interceptorEnvironment = component.environmentProvider.get();
                        proxy.ProxyInterceptor environmentInterceptor =
                                new proxy.ProxyInterceptor(interceptorEnvironment);
                        proxy.ProxyInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        Cache cache = component.httpCacheProvider.get();
                        couponModule.getClass();
                        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
                        Intrinsics.checkNotNullParameter(environment, "environment");
                        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                        Intrinsics.checkNotNullParameter(appIdInterceptor, "appIdInterceptor");
                        Intrinsics.checkNotNullParameter(cache, "cache");
                        // Application interceptors run in the order added: the header
                        // ProxyInterceptor, then the one from case 60, then the environment one.
                        // All of them run even when the response comes from the cache.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cache(cache)
                                .addInterceptor(headerInterceptor).addInterceptor(appIdInterceptor)
                                .addInterceptor(environmentInterceptor)
                                .addNetworkInterceptor(new envconfig.NetworkResponseInterceptor());
                        // Logging is added outside production only, and as a network interceptor.
                        // OkHttp runs network interceptors only for requests that reach the
                        // network, so responses served from the cache are not logged.
                        if (!environment.isProduction) {
                            clientBuilder.addNetworkInterceptor(loggingInterceptor);
                        }
                        Object couponOfferService =
                                builder.client(clientBuilder.build()).build().create(CouponOfferService.class);
                        Intrinsics.checkNotNullExpressionValue(couponOfferService, "create(...)");
                        return (T) couponOfferService;
                    }
                // Case 88: an OkHttp Cache in the app's cache directory with a limit of 10485760
                // bytes, which is 10 × 1024 × 1024, or 10 MiB. OkHttp expects one Cache per
                // directory at a time, and Android may delete files in getCacheDir() when storage
                // runs low.
                case 88:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        couponModule.getClass();
                        File cacheDir = context.getCacheDir();
                        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                        return (T) new Cache(cacheDir, 10485760L);
                    }
                // Case 89 does for the shop CouponService what case 66 does for the reward
                // CouponService. It uses the same coupon Retrofit of case 67 and replaces the
                // converters with a Gson using the millisecond ISO date pattern.
                case 89:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Retrofit retrofit = component.couponRetrofitProvider.get();
                        couponModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Retrofit.Builder builder = retrofit.newBuilder();
                        builder.converterFactories().clear();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        Object couponService = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                                .build().create(com.eldenex.feature.shop.data.rest.service.CouponService.class);
                        Intrinsics.checkNotNullExpressionValue(couponService, "create(...)");
                        return (T) couponService;
                    }
                // Case 90: RxLinkedAccountsRepositoryImpl over a new RAMobileServices proxy.
                case 90:
                    {
                        app.config2.DataStoreHolder appModule = component.appModule;
                        RAMobileServices services = component.createRAMobileServices();
                        appModule.getClass();
                        return (T) new app.repository.RxLinkedAccountsRepositoryImpl(services);
                    }
                // Case 91: RemoteStoreRepository over the StoreService of case 92.
                case 91:
                    {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule = component.storeModule;
                        StoreService storeService = component.storeServiceProvider.get();
                        storeModule.getClass();
                        Intrinsics.checkNotNullParameter(storeService, "storeService");
                        return (T) new store.repository.RemoteStoreRepository(storeService);
                    }
                // Case 92: StoreService on the config Retrofit of case 56, the same Retrofit the
                // configuration service of case 55 uses.
                case 92:
                    {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule = component.storeModule;
                        Retrofit retrofit = component.configRetrofitProvider.get();
                        storeModule.getClass();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        Object storeService = retrofit.create(StoreService.class);
                        Intrinsics.checkNotNullExpressionValue(storeService, "create(...)");
                        return (T) storeService;
                    }
                // Case 93: StoreInfoServiceImpl from a new RAMobileServices proxy, a ProductSource
                // over the GraphQL ApiService of case 41 and a FeatureFlagSource over the flag
                // repository.
                case 93:
                    {
                        config.ConfigModule sessionConfigModule = component.sessionConfigModule;
                        RAMobileServices services = component.createRAMobileServices();
                        data.repository.ApiService apiService = component.sessionStoreProvider.get();
                        product.ProductSource productSource = new product.ProductSource(apiService);
                        app.featureflag.FeatureFlagRepository featureFlagRepository =
                                component.featureFlagRepositoryProvider.get();
                        featureflag.FeatureFlagSource featureFlagChecker =
                                new featureflag.FeatureFlagSource(featureFlagRepository);
                        sessionConfigModule.getClass();
                        return (T) new storeinfo.StoreInfoServiceImpl(services, productSource, featureFlagChecker);
                    }
                // Cases 94 and 95 return fixed strings for serviceKeyProvider and
                // environmentNameProvider, after the featureModule null check. Neither value is
                // derived from the Environment of case 6.
                case 94:
                    {
                        component.featureModule.getClass();
                        return (T) "YOUR_SERVICE_KEY";
                    }
                case 95:
                    {
                        component.featureModule.getClass();
                        return (T) "PROD";
                    }
                // An id with no case, such as one mistyped in the constructor, only fails at the
                // first get(), with an AssertionError carrying the id, not when the component is
                // built.
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}
