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
import com.launchdarkly.sdk.android.n0_2;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import signup.SignupFlow;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EldeNexComponent extends BaseActionComponent {
    public final EldeNexComponent self = this;
    public final modules.AppModule appModule;
    public final appcontext.AppContextHolder contextHolder;
    public final network.http.RetrofitFactory clientModule;
    public final auth.ProviderModule repositoryModule;
    public final galrira.NetworkModule networkModule;
    public final modules.EnvironmentModule featureModule;
    public final http.HttpModule httpModule;
    public final api.RetrofitModule retrofitModule;
    public final r1_2 analyticsModule;
    public final datamodule.FeatureFlagModule featureFlagModule;
    public final datamodule.StorageModule storageModule;
    public final logging.LoggingModule loggingModule;
    public final payment.WalletModule walletModule;
    public final galrira.ServiceModule serviceModule;
    public final auth.ProviderModule appInfoModule;
    public final config.ConfigModule configModule;
    public final session.SessionModule sessionModule;
    public final com.google.android.gms.internal.clearcut.a0_2 reminderModule;
    public final coupon.CouponModule couponModule;
    public final reward.RewardModule rewardModule;
    public final com.google.android.gms.internal.vision.w_2 pharmacyModule;
    public final payment.AuthorizeModule authorizeModule;
    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule;
    public final config.ConfigModule sessionConfigModule;
    public final inject.InstallableModule<SharedPreferences> sharedPreferencesProvider;
    public final inject.InstallableModule<app.network3.Environment> environmentProvider;
    public final inject.InstallableModule<GsonConverterFactory> gsonConverterFactoryProvider;
    public final inject.InstallableModule<RxJava3CallAdapterFactory> rxJavaCallAdapterProvider;
    public final inject.InstallableModule<Retrofit.Builder> retrofitBuilderProvider;
    public final inject.InstallableModule<String> headerValueProvider;
    public final inject.InstallableModule<httpconfig.HttpSettings> httpSettingsProvider;
    public final inject.InstallableModule<api.AuthHeaderInterceptor> eldeNexInterceptorProvider;
    public final inject.InstallableModule<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final inject.InstallableModule<OkHttpClient.Builder> okHttpBuilderProvider;
    public final inject.InstallableModule<OkHttpClient.Builder> authenticatedClientBuilderProvider;
    public final inject.InstallableModule<OkHttpClient> okHttpClientProvider;
    public final inject.InstallableModule<Retrofit> retrofitProvider;
    public final inject.InstallableModule<AuthenticationService> authenticationServiceProvider;
    public final inject.InstallableModule<UserService> userServiceProvider;
    public final inject.InstallableModule<String> packageNameProvider;
    public final inject.InstallableModule<FeatureFlagService> featureFlagServiceProvider;
    public final inject.InstallableModule<DataStore<Preferences>> dataStoreProvider;
    public final inject.InstallableModule<featureflag.datastore.DataStoreManager> dataStoreManagerProvider;
    public final inject.InstallableModule<n0_2> launchDarklyProvider;
    public final inject.InstallableModule<app.featureflag.FeatureFlagRepository> featureFlagRepositoryProvider;
    public final inject.InstallableModule<authrepo.AuthenticationRepository> authenticationRepositoryProvider;
    public final inject.InstallableModule<location.LocationUpdatesManager> googleLocationProvider;
    public final inject.InstallableModule<logs.LogDataSource> dataSourceProvider;
    public final inject.InstallableModule<DataStore<Preferences>> secondDataStoreProvider;
    public final inject.InstallableModule<storage.AppStorage> storageProvider;
    public final inject.InstallableModule<analytics.AnalyticsTracker> analyticsProvider;
    public final inject.InstallableModule<Gson> gsonProvider;
    public final inject.InstallableModule<googlepay.GooglePayWallet.WalletOptions> walletOptionsProvider;
    public final inject.InstallableModule<app.auth2.FingerprintCredentialStore> fingerprintStoreProvider;
    public final inject.InstallableModule<HttpLoggingInterceptor> secondLoggingInterceptorProvider;
    public final inject.InstallableModule<OkHttpClient> plainClientProvider;
    public final inject.InstallableModule<app.core.AppInfo> appInfoProvider;
    public final inject.InstallableModule<String> userAgentStringProvider;
    public final inject.InstallableModule<Retrofit> mobileRetrofitProvider;
    public final inject.InstallableModule<resources.ResourceProvider> resourcesProvider;
    public final inject.InstallableModule<app.preferences.ActivityTracker> activityTrackerProvider;
    public final inject.InstallableModule<String> versionProvider;
    public final inject.InstallableModule<tracking.EventTracker> eventTrackerProvider;
    public final inject.InstallableModule<remoteconfig.RemoteConfig> remoteConfigProvider;
    public final inject.InstallableModule<graphqlcache.CacheFactory> graphQlCacheFactoryProvider;
    public final inject.InstallableModule<graphql.GraphQlClient.Builder> graphQlClientBuilderProvider;
    public final inject.InstallableModule<Interceptor> authorizationInterceptorProvider;
    public final inject.InstallableModule<Authenticator> authenticatorProvider;
    public final inject.InstallableModule<graphql.GraphQlClient> apolloClientProvider;
    public final inject.InstallableModule<data.repository.ApiService> apiServiceProvider;
    public final inject.InstallableModule<AJOEldeNexService> ajoServiceProvider;
    public final inject.InstallableModule<auth.session.SessionStore> ajoSessionStoreProvider;
    public final inject.InstallableModule<ajo.AjoRepository> ajoRepositoryProvider;
    public final inject.InstallableModule<app.account2.AccountManager> accountManagerProvider;
    public final inject.InstallableModule<app.logging.EventSink> eventSinkProvider;
    public final inject.InstallableModule<app.repository.LoginRepository> loginRepositoryProvider;
    public final inject.InstallableModule<authrepo.SignupRepository> signupRepositoryProvider;
    public final inject.InstallableModule<authrepo.LogoutRepository> logoutRepositoryProvider;
    public final inject.InstallableModule<Retrofit.Builder> configRetrofitBuilderProvider;
    public final inject.InstallableModule<app.network3.AppIdInterceptor> appIdInterceptorProvider;
    public final inject.InstallableModule<OkHttpClient.Builder> appIdClientBuilderProvider;
    public final inject.InstallableModule<OkHttpClient> configClientProvider;
    public final inject.InstallableModule<Retrofit> configRetrofitProvider;
    public final inject.InstallableModule<ConfigurationService> configurationServiceProvider;
    public final inject.InstallableModule<CareReminderService> careReminderServiceProvider;
    public final inject.InstallableModule<refill.RefillService> refillServiceProvider;
    public final inject.InstallableModule<wallet.WalletApiClient> googlePayClientProvider;
    public final inject.InstallableModule<app.payment.GooglePayWalletManager> googlePayWalletManagerProvider;
    public final inject.InstallableModule<shop.CartRepository> cartRepositoryProvider;
    public final inject.InstallableModule<Interceptor> sessionTokenInterceptorProvider;
    public final inject.InstallableModule<Interceptor> couponTokenInterceptorProvider;
    public final inject.InstallableModule<Retrofit> couponRetrofitProvider;
    public final inject.InstallableModule<CouponService> couponServiceProvider;
    public final inject.InstallableModule<rewards.CouponRepository> couponRepositoryProvider;
    public final inject.InstallableModule<toolbar.MessageStore> messageStoreProvider;
    public final inject.InstallableModule<Retrofit> homeRetrofitProvider;
    public final inject.InstallableModule<Retrofit> signupRetrofitProvider;
    public final inject.InstallableModule<Retrofit> raRetrofitProvider;
    public final inject.InstallableModule<SignupFlow> signupFlowProvider;
    public final inject.InstallableModule<PharmacyService> pharmacyServiceProvider;
    public final inject.InstallableModule<pharmacy.PharmacyRepository> pharmacyRepositoryProvider;
    public final inject.InstallableModule<pharmacy.rx.RxApiDataManager> rxApiDataManagerProvider;
    public final inject.InstallableModule<refill.RefillApi> refillApiProvider;
    public final inject.InstallableModule<onboarding.LocalDataCache> localDataCacheProvider;
    public final inject.InstallableModule<app.core.EventRelay<com.eldenex.logic.NavigationTarget>> navigationRelayProvider;
    public final inject.InstallableModule<Retrofit> mainRetrofitProvider;
    public final inject.InstallableModule<authorize.AuthorizeClient> authorizeClientProvider;
    public final inject.InstallableModule<paymentrepo.PaymentRepository> paymentRepositoryProvider;
    public final inject.InstallableModule<RewardService> rewardServiceProvider;
    public final inject.InstallableModule<app.reward.repository2.RewardRepository> rewardRepositoryProvider;
    public final inject.InstallableModule<Cache> httpCacheProvider;
    public final inject.InstallableModule<CouponOfferService> couponOfferServiceProvider;
    public final inject.InstallableModule<com.eldenex.feature.shop.data.rest.service.CouponService> shopCouponServiceProvider;
    public final inject.InstallableModule<app.offers.OfferListService> offerListServiceProvider;
    public final inject.InstallableModule<app.repository.RxLinkedAccountsRepository> linkedAccountsRepositoryProvider;
    public final inject.InstallableModule<StoreService> storeServiceProvider;
    public final inject.InstallableModule<stores.StoreRepository> storeRepositoryProvider;
    public final inject.InstallableModule<storeinfo.StoreInfoService> storeInfoServiceProvider;
    public final inject.InstallableModule<String> serviceKeyProvider;
    public final inject.InstallableModule<String> environmentNameProvider;

    public EldeNexComponent(session.SessionModule sessionModule, auth.ProviderModule appInfoModule,
            galrira.NetworkModule networkModule, modules.AppModule appModule, appcontext.AppContextHolder contextHolder,
            auth.ProviderModule repositoryModule, config.ConfigModule sessionConfigModule,
            com.google.android.gms.internal.clearcut.a0_2 reminderModule, config.ConfigModule configModule,
            datamodule.StorageModule storageModule, datamodule.FeatureFlagModule featureFlagModule,
            logging.LoggingModule loggingModule, modules.EnvironmentModule featureModule, http.HttpModule httpModule,
            payment.AuthorizeModule authorizeModule, com.google.android.gms.internal.vision.w_2 pharmacyModule,
            network.http.RetrofitFactory clientModule, reward.RewardModule rewardModule, api.RetrofitModule retrofitModule,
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
        // Each id must match the case in ServiceProvider.get that builds the declared type.
        // Assignment order does not matter because ServiceProvider.get reads the other fields only
        // when get is called, and nothing calls get during construction.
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
        // The data store manager is the only binding wrapped in a LazyProvider; every other
        // binding comes straight from DiUtils.provider. Any binding that needs a single shared
        // instance should be wrapped the same way, since ServiceProvider.get builds a new object
        // on each call.
        this.dataStoreManagerProvider = scope.LazyProvider.of(new ServiceProvider<>(this, 20));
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
        this.eventTrackerProvider = DiUtils.provider(this, 39);
        this.remoteConfigProvider = DiUtils.provider(this, 38);
        this.graphQlCacheFactoryProvider = DiUtils.provider(this, 44);
        this.graphQlClientBuilderProvider = DiUtils.provider(this, 43);
        this.authorizationInterceptorProvider = DiUtils.provider(this, 45);
        this.authenticatorProvider = DiUtils.provider(this, 46);
        this.apolloClientProvider = DiUtils.provider(this, 42);
        this.apiServiceProvider = DiUtils.provider(this, 41);
        this.ajoServiceProvider = DiUtils.provider(this, 48);
        this.ajoSessionStoreProvider = DiUtils.provider(this, 49);
        this.ajoRepositoryProvider = DiUtils.provider(this, 47);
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
        this.refillServiceProvider = DiUtils.provider(this, 54);
        this.googlePayClientProvider = DiUtils.provider(this, 63);
        this.googlePayWalletManagerProvider = DiUtils.provider(this, 62);
        this.cartRepositoryProvider = DiUtils.provider(this, 64);
        this.sessionTokenInterceptorProvider = DiUtils.provider(this, 68);
        this.couponTokenInterceptorProvider = DiUtils.provider(this, 69);
        this.couponRetrofitProvider = DiUtils.provider(this, 67);
        this.couponServiceProvider = DiUtils.provider(this, 66);
        this.couponRepositoryProvider = DiUtils.provider(this, 65);
        this.messageStoreProvider = DiUtils.provider(this, 70);
        this.homeRetrofitProvider = DiUtils.provider(this, 71);
        this.signupRetrofitProvider = DiUtils.provider(this, 74);
        this.raRetrofitProvider = DiUtils.provider(this, 75);
        this.signupFlowProvider = DiUtils.provider(this, 73);
        this.pharmacyServiceProvider = DiUtils.provider(this, 79);
        this.pharmacyRepositoryProvider = DiUtils.provider(this, 78);
        this.rxApiDataManagerProvider = DiUtils.provider(this, 77);
        this.refillApiProvider = DiUtils.provider(this, 76);
        this.localDataCacheProvider = DiUtils.provider(this, 72);
        this.navigationRelayProvider = DiUtils.provider(this, 80);
        this.mainRetrofitProvider = DiUtils.provider(this, 81);
        this.authorizeClientProvider = DiUtils.provider(this, 83);
        this.paymentRepositoryProvider = DiUtils.provider(this, 82);
        this.rewardServiceProvider = DiUtils.provider(this, 85);
        this.rewardRepositoryProvider = DiUtils.provider(this, 84);
        this.httpCacheProvider = DiUtils.provider(this, 88);
        this.couponOfferServiceProvider = DiUtils.provider(this, 87);
        this.shopCouponServiceProvider = DiUtils.provider(this, 89);
        this.offerListServiceProvider = DiUtils.provider(this, 86);
        this.linkedAccountsRepositoryProvider = DiUtils.provider(this, 90);
        this.storeServiceProvider = DiUtils.provider(this, 92);
        this.storeRepositoryProvider = DiUtils.provider(this, 91);
        this.storeInfoServiceProvider = DiUtils.provider(this, 93);
        this.serviceKeyProvider = DiUtils.provider(this, 94);
        this.environmentNameProvider = DiUtils.provider(this, 95);
    }

    /**
     * These static accessors expose the providers to code outside this class without reading the
     * fields directly.
     */
    public static inject.InstallableModule getAccountManagerProvider(EldeNexComponent component) {
        return component.accountManagerProvider;
    }

    public static inject.InstallableModule getAjoRepositoryProvider(EldeNexComponent component) {
        return component.ajoRepositoryProvider;
    }

    public static inject.InstallableModule getAjoSessionStoreProvider(EldeNexComponent component) {
        return component.ajoSessionStoreProvider;
    }

    /**
     * A new reader is made on each call, over the value the flag repository provider returns.
     */
    public static flagusecase.FeatureFlagReader featureFlagReader(EldeNexComponent component) {
        return new flagusecase.FeatureFlagReader(component.featureFlagRepositoryProvider.get());
    }

    public static remoteconfig.RemoteConfigReader remoteConfigReader(EldeNexComponent component) {
        return new remoteconfig.RemoteConfigReader(component.remoteConfigProvider.get());
    }

    /**
     * Each call runs retrofit.create, so callers get a fresh proxy over the shared home Retrofit.
     */
    public static HomeService homeService(EldeNexComponent component) {
        Retrofit retrofit = component.homeRetrofitProvider.get();
        // Calling getClass on the module throws a NullPointerException when the module is null.
        // This makes a missing module fail here instead of somewhere later. The same call appears
        // before most provisions below.
        component.serviceModule.getClass();
        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
        HomeService service = retrofit.create(HomeService.class);
        util.ProvisionChecks.checkProvided(service);
        return service;
    }

    public static MoreCategoryServices moreCategoryServices(EldeNexComponent component) {
        Retrofit retrofit = component.homeRetrofitProvider.get();
        component.serviceModule.getClass();
        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
        MoreCategoryServices services = retrofit.create(MoreCategoryServices.class);
        util.ProvisionChecks.checkProvided(services);
        return services;
    }

    public static location.LocationUpdatesManager googleLocationUpdates(EldeNexComponent component) {
        location.LocationUpdatesManager locationUpdates = component.googleLocationProvider.get();
        component.appModule.getClass();
        nullcheck.NullChecks.checkParameter(locationUpdates, "googleLocationUpdates");
        return locationUpdates;
    }

    public static app.preferences.PreferenceManager preferenceManager(EldeNexComponent component) {
        // The preference manager is built new on every call, with a plain Gson. It reads the
        // authentication repository provider twice: once for the AuthStateSource and once as a
        // direct argument.
        SharedPreferences sharedPreferences = component.sharedPreferencesProvider.get();
        component.clientModule.getClass();
        Gson gson = new Gson();
        authrepo.AuthenticationRepository repository = component.authenticationRepositoryProvider.get();
        authstate.AuthStateSource authStateSource = new authstate.AuthStateSource(repository);
        authrepo.AuthenticationRepository authenticationRepository = component.authenticationRepositoryProvider.get();
        return new app.preferences.PreferenceManager(sharedPreferences, gson, authStateSource, authenticationRepository);
    }

    public static RAService raService(EldeNexComponent component) {
        Retrofit retrofit = component.raRetrofitProvider.get();
        component.serviceModule.getClass();
        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
        RAService service = retrofit.create(RAService.class);
        util.ProvisionChecks.checkProvided(service);
        return service;
    }

    public static shopusecase.ApiServiceUseCase apiServiceUseCase(EldeNexComponent component) {
        return new shopusecase.ApiServiceUseCase(component.apiServiceProvider.get());
    }

    @Override
    public final void initialize() {}

    @Override
    public final ContextHolder contextHolder() {
        return new ContextHolder(self);
    }

    @Override
    public final collection.ImmutableValueSet theme() {
        int flags = collection.SetBase.FLAGS;
        // An empty set is returned whatever value was read above.
        return collection.ImmutableValueSet.EMPTY;
    }

    @Override
    public final FeaturedCategoriesAdapter featuredCategoriesAdapter() {
        return new FeaturedCategoriesAdapter(self);
    }

    /**
     * Built over the mobile Retrofit from provider 31. A new proxy is returned each time.
     */
    public final RAMobileServices raMobileServices() {
        Retrofit retrofit = mobileRetrofitProvider.get();
        serviceModule.getClass();
        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
        RAMobileServices services = retrofit.create(RAMobileServices.class);
        util.ProvisionChecks.checkProvided(services);
        return services;
    }

    public final preferences.SessionPreferences sessionPreferences() {
        // A new SessionPreferences is made each call, over the current SharedPreferences and
        // authentication repository.
        return new preferences.SessionPreferences(sharedPreferencesProvider.get(), authenticationRepositoryProvider.get());
    }

    /**
     * Builds the binding registered under the given id each time {@link #get()} is called.
     */
    public static final class ServiceProvider<T> implements inject.InstallableModule<T> {
        public final EldeNexComponent component;
        public final int providerId;

        public ServiceProvider(EldeNexComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            EldeNexComponent component = this.component;
            int providerId = this.providerId;
            switch (providerId) {
                case 0:
                    {
                        Application application = modules.CoreProviders.application(component.contextHolder);
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.preferenceManager(component);
                        // The location manager needs the preference manager, which reads the
                        // authentication repository. Building location updates therefore builds
                        // the authentication chain as well.
                        return (T) new location.LocationUpdatesManager(application, preferenceManager);
                    }
                case 1:
                    return (T) modules.StorageProviders.sharedPreferences(component.appModule,
                            modules.CoreProviders.application(component.contextHolder));
                case 2:
                    {
                        auth.ProviderModule repositoryModule = component.repositoryModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        // The authentication repository depends on the feature flag repository
                        // (provider 17). That repository in turn needs the package name,
                        // environment, flag service, store manager and LaunchDarkly client.
                        return (T) modules.RepositoryProviders.authenticationRepository(repositoryModule, context,
                                component.authenticationServiceProvider.get(), component.userServiceProvider.get(),
                                component.featureFlagRepositoryProvider.get(), component.httpSettingsProvider.get());
                    }
                case 3:
                    return (T) providers.ServiceFactories.authenticationService(component.repositoryModule,
                            component.retrofitProvider.get());
                case 4:
                    // This is the main authenticated Retrofit. It combines builder 5 (environment
                    // base URL, Gson, RxJava3) with client 9.
                    return (T) network.RetrofitProviders.retrofit(component.networkModule,
                            component.retrofitBuilderProvider.get(), component.okHttpClientProvider.get());
                case 5:
                    return (T) network.RetrofitBuilderProviders.retrofitBuilder(component.networkModule,
                            component.environmentProvider.get(), component.gsonConverterFactoryProvider.get(),
                            component.rxJavaCallAdapterProvider.get());
                case 6:
                    return (T) providers.SessionFactories.environment(component.featureModule);
                case 7:
                    return (T) modules.ConverterProviders.gsonConverterFactory(component.httpModule);
                case 8:
                    return (T) modules.AdapterProviders.rxJavaCallAdapterFactory(component.httpModule);
                // Client 9 is built from builder 10. That builder wraps builder 11 with the auth
                // header interceptor and an EnvironmentInterceptor.
                case 9:
                    return (T) network.ClientProviders.okHttpClient(component.networkModule,
                            component.authenticatedClientBuilderProvider.get());
                case 10:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        OkHttpClient.Builder builder = component.okHttpBuilderProvider.get();
                        api.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        // A new EnvironmentInterceptor is created for each builder provided, all
                        // reading the same environment provider.
                        return (T) network.ClientBuilderProviders.authenticatedClientBuilder(networkModule, builder,
                                eldeNexInterceptor, new network.EnvironmentInterceptor(environment));
                    }
                case 11:
                    {
                        http.HttpModule httpModule = component.httpModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        app.network3.Environment headerEnvironment = component.environmentProvider.get();
                        // Two environment reads are taken: one for the builder and one for the
                        // header interceptor.
                        return (T) http.ClientBuilderFactory.okHttpBuilder(httpModule, environment,
                                new envconfig.EnvironmentHeaderInterceptor(headerEnvironment),
                                component.eldeNexInterceptorProvider.get(), component.loggingInterceptorProvider.get());
                    }
                case 12:
                    {
                        String headerValue = component.headerValueProvider.get();
                        httpconfig.HttpSettings httpSettings = component.httpSettingsProvider.get();
                        return (T) new api.AuthHeaderInterceptor(headerValue, httpSettings);
                    }
                case 13:
                    return (T) modules.ValueProviders.headerValue(component.retrofitModule,
                            component.environmentProvider.get());
                case 14:
                    return (T) modules.ClientProviders.httpSettings(component.appModule);
                case 15:
                    return (T) modules.CoreProviders.loggingInterceptor(component.httpModule);
                case 16:
                    return (T) modules.ServiceProviders.userService(component.analyticsModule,
                            component.retrofitProvider.get());
                case 17:
                    return (T) modules.ServiceProviders.featureFlagRepository(component.featureFlagModule,
                            component.packageNameProvider.get(), component.environmentProvider.get(),
                            component.featureFlagServiceProvider.get(), component.dataStoreManagerProvider.get(),
                            component.launchDarklyProvider.get());
                case 18:
                    {
                        component.featureModule.getClass();
                        // The package name is a fixed string here. It is not read from the
                        // Context.
                        return (T) "com.eldenex.android";
                    }
                case 19:
                    return (T) modules.FlagProviders.featureFlagService(component.featureFlagModule,
                            component.retrofitProvider.get());
                case 20:
                    {
                        DataStore<Preferences> store = component.dataStoreProvider.get();
                        return (T) new featureflag.datastore.DataStoreManagerImpl(store);
                    }
                case 21:
                    {
                        datamodule.StorageModule storageModule = component.storageModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) modules.StorageProviders.dataStore(storageModule, context);
                    }
                case 22:
                    {
                        datamodule.FeatureFlagModule featureFlagModule = component.featureFlagModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) modules.ClientSdkProviders.launchDarklyClient(featureFlagModule, context,
                                component.environmentProvider.get());
                    }
                case 23:
                    return (T) providers.DataFactories.logDataSource(component.loggingModule,
                            modules.CoreProviders.application(component.contextHolder));
                case 24:
                    {
                        modules.AppModule appModule = component.appModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) modules.FeatureProviders.secondDataStore(appModule, context);
                    }
                case 25:
                    {
                        modules.EnvironmentModule featureModule = component.featureModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) providers.ServiceFactories.appStorage(featureModule, context);
                    }
                case 26:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        OkHttpClient.Builder builder = component.authenticatedClientBuilderProvider.get();
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        // Analytics is built on the authenticated client builder. Whatever that
                        // builder carries, such as headers, also applies to analytics calls.
                        return (T) network.AnalyticsProviders.analyticsTracker(networkModule, builder, interceptor,
                                context);
                    }
                case 27:
                    return (T) modules.GsonProviders.gson(component.httpModule);
                case 28:
                    return (T) payment.WalletOptionsFactory.walletOptions(component.walletModule,
                            component.environmentProvider.get());
                case 29:
                    return (T) modules.FlagProviders.fingerprintCredentialStore(component.appModule,
                            modules.CoreProviders.application(component.contextHolder),
                            EldeNexComponent.preferenceManager(component));
                case 30:
                    {
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        preferences.SessionPreferences sessionPreferences = component.sessionPreferences();
                        // raMobileServices is called twice in this branch. Each call runs
                        // retrofit.create, so two separate service proxies are made over the same
                        // mobile Retrofit.
                        RAMobileServices services = component.raMobileServices();
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.preferenceManager(component);
                        modules.AppModule appModule = component.appModule;
                        appModule.getClass();
                        // The IO scheduler is checked for null because AccountManager expects a
                        // scheduler for background work.
                        scheduler.TaskScheduler ioScheduler = schedulerpool.SchedulerPool.IO;
                        nullcheck.NullChecks.checkExpression(ioScheduler, "io(...)");
                        appModule.getClass();
                        scheduler.TaskScheduler mainScheduler = mainthread.AndroidMainThread.scheduler();
                        resources.ResourceProvider resourceProvider = component.resourcesProvider.get();
                        app.preferences.ActivityTracker activityTracker = component.activityTrackerProvider.get();
                        RAMobileServices accountServices = component.raMobileServices();
                        httpconfig.HttpSettings httpSettings = component.httpSettingsProvider.get();
                        mobile.MobileAccountService accountService =
                                new mobile.MobileAccountService(accountServices, httpSettings);
                        remoteconfig.RemoteConfigReader remoteConfigReader = EldeNexComponent.remoteConfigReader(component);
                        shopusecase.ApiServiceUseCase apiServiceUseCase = EldeNexComponent.apiServiceUseCase(component);
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        ajo.AjoRepository ajoRepository = component.ajoRepositoryProvider.get();
                        // AccountManager pulls in the AJO repository and the API service use case,
                        // so building it also builds the GraphQL client and the AJO chain.
                        return (T) new app.account2.AccountManager(context, sessionPreferences, services, preferenceManager,
                                ioScheduler, mainScheduler, resourceProvider, activityTracker, accountService,
                                remoteConfigReader, apiServiceUseCase, authenticationRepository, ajoRepository);
                    }
                case 31:
                    return (T) modules.RepositoryProviders.mobileRetrofit(component.clientModule,
                            component.plainClientProvider.get(), component.appInfoProvider.get(),
                            component.userAgentStringProvider.get());
                case 32:
                    return (T) modules.ClientProviders.plainClient(component.clientModule,
                            component.environmentProvider.get(), component.secondLoggingInterceptorProvider.get());
                case 33:
                    return (T) providers.ServiceFactories.loggingInterceptor(component.clientModule);
                case 34:
                    return (T) modules.ServiceProviders.appInfo(component.appModule);
                case 35:
                    return (T) providers.SessionFactories.userAgent(component.clientModule,
                            component.appInfoProvider.get());
                case 36:
                    {
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) new resources.ResourceProvider(context);
                    }
                case 37:
                    {
                        Application application = modules.CoreProviders.application(component.contextHolder);
                        return (T) new app.preferences.ActivityTracker(application);
                    }
                case 38:
                    return (T) modules.ConverterProviders.remoteConfig(component.appModule,
                            EldeNexComponent.featureFlagReader(component), EldeNexComponent.preferenceManager(component),
                            component.eventTrackerProvider.get());
                case 39:
                    return (T) modules.ValueProviders.eventTracker(component.featureModule,
                            component.versionProvider.get(), EldeNexComponent.preferenceManager(component));
                case 40:
                    {
                        component.appInfoModule.getClass();
                        // The version is a fixed string. The event tracker and event sink read it
                        // through versionProvider.
                        return (T) "3.0.0";
                    }
                case 41:
                    {
                        config.ConfigModule configModule = component.configModule;
                        graphql.GraphQlClient apolloClient = component.apolloClientProvider.get();
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) modules.RepositoryProviders.apiService(configModule, apolloClient, context,
                                component.eventTrackerProvider.get(), component.authenticationRepositoryProvider.get());
                    }
                case 42:
                    // The GraphQL client uses the authenticated client builder together with the
                    // authorization interceptor and the authenticator. Both of those read the
                    // authentication repository.
                    return (T) network.GraphQlProviders.apolloClient(component.networkModule,
                            component.graphQlClientBuilderProvider.get(), component.authenticatedClientBuilderProvider.get(),
                            component.authorizationInterceptorProvider.get(), component.authenticatorProvider.get());
                case 43:
                    return (T) network.GraphQlBuilderProviders.apolloClientBuilder(component.networkModule,
                            component.environmentProvider.get(), component.graphQlCacheFactoryProvider.get());
                case 44:
                    return (T) modules.ClientProviders.graphQlCacheFactory(component.networkModule);
                case 45:
                    return (T) modules.InterceptorProviders.authorizationInterceptor(component.repositoryModule,
                            component.authenticationRepositoryProvider.get());
                case 46:
                    return (T) providers.SessionFactories.authenticator(component.repositoryModule,
                            component.authenticationRepositoryProvider.get());
                case 47:
                    {
                        session.SessionModule sessionModule = component.sessionModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        return (T) modules.FeatureProviders.ajoRepository(sessionModule, context,
                                component.ajoServiceProvider.get(), component.authenticationRepositoryProvider.get(),
                                component.ajoSessionStoreProvider.get());
                    }
                case 48:
                    return (T) modules.AjoProviders.ajoService(component.sessionModule, component.retrofitProvider.get());
                case 49:
                    return (T) modules.AdapterProviders.ajoSessionStore(component.appModule);
                case 50:
                    // The event sink needs the account manager, so it also triggers the whole
                    // AccountManager graph built in case 30.
                    return (T) modules.CoreProviders.eventSink(component.appModule, component.versionProvider.get(),
                            component.accountManagerProvider.get(), EldeNexComponent.preferenceManager(component),
                            component.appInfoProvider.get());
                case 51:
                    return (T) providers.SessionFactories.loginRepository(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.userServiceProvider.get(),
                            component.authenticationRepositoryProvider.get(), component.httpSettingsProvider.get());
                case 52:
                    return (T) modules.SignupProviders.signupRepository(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.authenticationRepositoryProvider.get());
                case 53:
                    return (T) providers.DataFactories.logoutRepository(component.repositoryModule,
                            component.authenticationServiceProvider.get(), component.authenticationRepositoryProvider.get());
                case 54:
                    {
                        com.google.android.gms.internal.clearcut.a0_2 reminderModule = component.reminderModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        ConfigurationService configurationService = component.configurationServiceProvider.get();
                        CareReminderService careReminderService = component.careReminderServiceProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        tracking.EventTracker eventTracker = component.eventTrackerProvider.get();
                        return (T) modules.ClientSdkProviders.refillService(reminderModule, context,
                                authenticationRepository, configurationService, careReminderService, environment,
                                new forwarding.EventForwarder(eventTracker));
                    }
                case 55:
                    return (T) modules.FeatureProviders.configurationService(component.reminderModule,
                            component.configRetrofitProvider.get());
                case 56:
                    {
                        api.RetrofitModule retrofitModule = component.retrofitModule;
                        Retrofit.Builder builder = component.configRetrofitBuilderProvider.get();
                        OkHttpClient client = component.configClientProvider.get();
                        retrofitModule.getClass();
                        nullcheck.NullChecks.checkParameter(builder, "retrofitBuilder");
                        nullcheck.NullChecks.checkParameter(client, "okHttpClient");
                        // The config Retrofit joins the builder from provider 57 with the client
                        // from provider 58. The config service and the store service both go
                        // through it.
                        Retrofit retrofit = builder.client(client).build();
                        nullcheck.NullChecks.checkExpression(retrofit, "build(...)");
                        return (T) retrofit;
                    }
                case 57:
                    {
                        api.RetrofitModule retrofitModule = component.retrofitModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        GsonConverterFactory gsonConverterFactory = component.gsonConverterFactoryProvider.get();
                        RxJava3CallAdapterFactory callAdapterFactory = component.rxJavaCallAdapterProvider.get();
                        retrofitModule.getClass();
                        nullcheck.NullChecks.checkParameter(environment, "environment");
                        nullcheck.NullChecks.checkParameter(gsonConverterFactory, "gsonConverterFactory");
                        nullcheck.NullChecks.checkParameter(callAdapterFactory, "rxJavaCallAdapterFactory");
                        // The base URL comes from the environment. Converters and call adapters
                        // are tried in the order they are added; here there is one of each.
                        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(environment.baseUrl)
                                .addConverterFactory(gsonConverterFactory).addCallAdapterFactory(callAdapterFactory);
                        nullcheck.NullChecks.checkExpression(builder, "addCallAdapterFactory(...)");
                        return (T) builder;
                    }
                case 58:
                    {
                        api.RetrofitModule retrofitModule = component.retrofitModule;
                        api.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        OkHttpClient.Builder builder = component.appIdClientBuilderProvider.get();
                        retrofitModule.getClass();
                        nullcheck.NullChecks.checkParameter(eldeNexInterceptor, "eldeNexInterceptor");
                        nullcheck.NullChecks.checkParameter(builder, "clientBuilder");
                        // addInterceptor changes the builder from provider 59 before the client is
                        // built.
                        OkHttpClient client = builder.addInterceptor(eldeNexInterceptor).build();
                        util.ProvisionChecks.checkProvided(client);
                        return (T) client;
                    }
                case 59:
                    {
                        api.RetrofitModule retrofitModule = component.retrofitModule;
                        OkHttpClient.Builder builder = component.okHttpBuilderProvider.get();
                        api.AuthHeaderInterceptor eldeNexInterceptor = component.eldeNexInterceptorProvider.get();
                        app.network3.AppIdInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        retrofitModule.getClass();
                        nullcheck.NullChecks.checkParameter(builder, "clientBuilder");
                        nullcheck.NullChecks.checkParameter(eldeNexInterceptor, "eldeNexInterceptor");
                        nullcheck.NullChecks.checkParameter(appIdInterceptor, "appIdInterceptor");
                        // The interceptors run in the order added: the auth header interceptor,
                        // then the app id interceptor.
                        OkHttpClient.Builder clientBuilder =
                                builder.addInterceptor(eldeNexInterceptor).addInterceptor(appIdInterceptor);
                        util.ProvisionChecks.checkProvided(clientBuilder);
                        return (T) clientBuilder;
                    }
                case 60:
                    {
                        app.network3.Environment environment = component.environmentProvider.get();
                        return (T) new app.network3.AppIdInterceptor(environment);
                    }
                case 61:
                    {
                        com.google.android.gms.internal.clearcut.a0_2 reminderModule = component.reminderModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        reminderModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        // The care reminder service is created on the main authenticated Retrofit,
                        // while the configuration service uses the config Retrofit.
                        Object careReminderService = retrofit.create(CareReminderService.class);
                        nullcheck.NullChecks.checkExpression(careReminderService, "create(...)");
                        return (T) careReminderService;
                    }
                case 62:
                    {
                        payment.WalletModule walletModule = component.walletModule;
                        Gson gson = component.gsonProvider.get();
                        wallet.WalletApiClient googlePayClient = component.googlePayClientProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        walletModule.getClass();
                        nullcheck.NullChecks.checkParameter(gson, "gson");
                        nullcheck.NullChecks.checkParameter(googlePayClient, "googlePayClient");
                        nullcheck.NullChecks.checkParameter(environment, "environment");
                        // The Google Pay configuration comes from the environment, so every
                        // environment supplies its own value.
                        String googlePayConfig = environment.googlePayConfig;
                        return (T) new paymentdata.GooglePayWalletManagerImpl(googlePayClient, gson, googlePayConfig);
                    }
                case 63:
                    {
                        payment.WalletModule walletModule = component.walletModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        googlepay.GooglePayWallet.WalletOptions walletOptions = component.walletOptionsProvider.get();
                        walletModule.getClass();
                        nullcheck.NullChecks.checkParameter(walletOptions, "walletOptions");
                        gmsapi.ApiDescriptor<googlepay.GooglePayWallet.WalletOptions> walletApi =
                                googlepay.GooglePayWallet.API;
                        gmsapi.ApiSettings.Options settings = gmsapi.ApiSettings.Options.DEFAULT;
                        // The wallet client uses the context, the wallet API descriptor, the
                        // options from provider 28 and the default settings.
                        return (T) new wallet.WalletApiClient(context, null, walletApi, walletOptions, settings);
                    }
                case 64:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        graphql.GraphQlClient apolloClient = component.apolloClientProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        app.featureflag.FeatureFlagRepository featureFlagRepository =
                                component.featureFlagRepositoryProvider.get();
                        couponModule.getClass();
                        nullcheck.NullChecks.checkParameter(apolloClient, "apolloClient");
                        nullcheck.NullChecks.checkParameter(environment, "environment");
                        nullcheck.NullChecks.checkParameter(featureFlagRepository, "featureFlagRepository");
                        // The cart repository talks to the GraphQL client and checks feature flags
                        // for its behavior.
                        return (T) new shopdata.CartRepositoryImpl(apolloClient, environment, featureFlagRepository);
                    }
                case 65:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        CouponService couponService = component.couponServiceProvider.get();
                        rewardModule.getClass();
                        nullcheck.NullChecks.checkParameter(couponService, "couponService");
                        return (T) new rewardsdata.CouponRepositoryImpl(couponService);
                    }
                case 66:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        Retrofit retrofit = component.couponRetrofitProvider.get();
                        rewardModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        Retrofit.Builder builder = retrofit.newBuilder();
                        // newBuilder copies the converters of the coupon Retrofit. Retrofit uses
                        // the first converter that accepts a type, so the inherited Gson converter
                        // would shadow the one added below. Clearing the list makes the date-aware
                        // Gson the only converter.
                        builder.converterFactories().clear();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // This pattern expects milliseconds and an ISO offset, such as a value
                        // ending in ".123+05:30" or ".123Z". Responses without milliseconds will
                        // not parse with this Gson.
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        Object couponService = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                                .build().create(CouponService.class);
                        nullcheck.NullChecks.checkExpression(couponService, "create(...)");
                        return (T) couponService;
                    }
                case 67:
                    {
                        galrira.NetworkModule networkModule = component.networkModule;
                        // The builder from the authenticated-client provider is changed in place
                        // by the calls below: timeouts, interceptors and the authenticator are all
                        // added to it.
                        OkHttpClient.Builder clientBuilder = component.authenticatedClientBuilderProvider.get();
                        Retrofit.Builder retrofitBuilder = component.retrofitBuilderProvider.get();
                        Interceptor sessionTokenInterceptor = component.sessionTokenInterceptorProvider.get();
                        Interceptor couponTokenInterceptor = component.couponTokenInterceptorProvider.get();
                        Authenticator authenticator = component.authenticatorProvider.get();
                        app.network3.AppIdInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        networkModule.getClass();
                        nullcheck.NullChecks.checkParameter(clientBuilder, "clientBuilder");
                        nullcheck.NullChecks.checkParameter(retrofitBuilder, "retrofitBuilder");
                        nullcheck.NullChecks.checkParameter(sessionTokenInterceptor, "sessionTokenInterceptor");
                        nullcheck.NullChecks.checkParameter(couponTokenInterceptor, "couponTokenInterceptor");
                        nullcheck.NullChecks.checkParameter(authenticator, "authenticator");
                        nullcheck.NullChecks.checkParameter(appIdInterceptor, "appIdInterceptor");
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The interceptors run in the order they are added: app id first, then the
                        // session token, then the coupon token. Each one sees the request as
                        // changed by the ones before it. The authenticator is consulted on 401
                        // challenges. All three timeouts are 60 seconds.
                        Retrofit retrofit = retrofitBuilder.client(clientBuilder.connectTimeout(60L, unit)
                                .readTimeout(60L, unit).writeTimeout(60L, unit).addInterceptor(appIdInterceptor)
                                .addInterceptor(sessionTokenInterceptor).addInterceptor(couponTokenInterceptor)
                                .authenticator(authenticator).build()).build();
                        nullcheck.NullChecks.checkExpression(retrofit, "build(...)");
                        return (T) retrofit;
                    }
                case 68:
                    {
                        auth.ProviderModule repositoryModule = component.repositoryModule;
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        repositoryModule.getClass();
                        nullcheck.NullChecks.checkParameter(authenticationRepository, "authenticationRepository");
                        return (T) new app.auth.interceptor.SessionTokenInterceptor(authenticationRepository);
                    }
                case 69:
                    {
                        auth.ProviderModule repositoryModule = component.repositoryModule;
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        repositoryModule.getClass();
                        nullcheck.NullChecks.checkParameter(authenticationRepository, "authenticationRepository");
                        return (T) new app.auth.interceptor.CouponTokenInterceptor(authenticationRepository);
                    }
                case 70:
                    {
                        component.appModule.getClass();
                        // A new in-memory store is returned each time this provider is invoked.
                        return (T) new messagestore.InMemoryMessageStore();
                    }
                case 71:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        nullcheck.NullChecks.checkParameter(client, "client");
                        nullcheck.NullChecks.checkParameter(appInfo, "appInfo");
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // With LOWER_CASE_WITH_UNDERSCORES, a Java field such as storeNumber maps
                        // to the JSON key store_number. The date pattern reads times with a colon
                        // offset such as +05:30.
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                        Objects.requireNonNull(namingPolicy);
                        gsonBuilder.fieldNamingPolicy = namingPolicy;
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        nullcheck.NullChecks.checkExpression(factory, "create(...)");
                        return (T) network.http.RetrofitFactory.create(appInfo.webBaseUrl, client, factory);
                    }
                case 72:
                    {
                        SignupFlow signupFlow = component.signupFlowProvider.get();
                        refill.RefillApi refillApi = component.refillApiProvider.get();
                        // The local cache needs the signup flow and the refill API. Those need the
                        // account manager, so that graph is built first.
                        return (T) new onboarding.LocalDataCache(signupFlow, refillApi);
                    }
                case 73:
                    {
                        app.account2.AccountManager accountManager = component.accountManagerProvider.get();
                        Retrofit retrofit = component.signupRetrofitProvider.get();
                        component.serviceModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        // RANSignup is created from the signup Retrofit, whose base URL ends in
                        // "services/".
                        RANSignup ranSignup = retrofit.create(RANSignup.class);
                        util.ProvisionChecks.checkProvided(ranSignup);
                        RAService raService = EldeNexComponent.raService(component);
                        app.preferences.PreferenceManager preferenceManager = EldeNexComponent.preferenceManager(component);
                        return (T) new SignupFlow(accountManager, ranSignup, raService, preferenceManager);
                    }
                case 74:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        nullcheck.NullChecks.checkParameter(client, "client");
                        nullcheck.NullChecks.checkParameter(appInfo, "appInfo");
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                        Objects.requireNonNull(namingPolicy);
                        gsonBuilder.fieldNamingPolicy = namingPolicy;
                        Gson gson = gsonBuilder.create();
                        // Retrofit requires a base URL that ends in "/". Since "services/" ends
                        // with a slash, webBaseUrl must itself end with "/". For example, "base/"
                        // gives "base/services/".
                        String url = DiUtils.concat(new StringBuilder(), appInfo.webBaseUrl, "services/");
                        GsonConverterFactory factory = GsonConverterFactory.create(gson);
                        nullcheck.NullChecks.checkExpression(factory, "create(...)");
                        return (T) network.http.RetrofitFactory.create(url, client, factory);
                    }
                case 75:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        String userAgent = component.userAgentStringProvider.get();
                        clientModule.getClass();
                        nullcheck.NullChecks.checkParameter(client, "client");
                        nullcheck.NullChecks.checkParameter(appInfo, "appInfo");
                        nullcheck.NullChecks.checkParameter(userAgent, "userAgent");
                        Type type = new restclient.StoreListType().getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // The ArrayOrObjectParser for TStore is registered through b for the
                        // store-list type only, so other types keep Gson's default handling.
                        gsonBuilder.b(new ArrayOrObjectParser<>(TStore.class), type);
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        // newBuilder leaves the shared plain client unchanged. Only the client
                        // used by this Retrofit sends the user agent header.
                        OkHttpClient userAgentClient = client.newBuilder()
                                .addInterceptor(new restclient.UserAgentInterceptor(userAgent)).build();
                        // Same rule as the signup Retrofit: webBaseUrl must end with "/" for this
                        // to be a valid Retrofit base URL.
                        String url = appInfo.webBaseUrl + "services/";
                        nullcheck.NullChecks.checkNotNull(factory);
                        return (T) network.http.RetrofitFactory.create(url, userAgentClient, factory);
                    }
                case 76:
                    {
                        RAMobileServices services = component.raMobileServices();
                        pharmacy.rx.RxApiDataManager rxApiDataManager = component.rxApiDataManagerProvider.get();
                        app.account2.AccountManager accountManager = component.accountManagerProvider.get();
                        // The refill API gets its pharmacy data through the RxApiDataManager,
                        // which wraps the pharmacy repository.
                        return (T) new refill.RefillApi(services, rxApiDataManager, accountManager);
                    }
                case 77:
                    {
                        pharmacy.PharmacyRepository pharmacyRepository = component.pharmacyRepositoryProvider.get();
                        return (T) new pharmacy.rx.RxApiDataManager(pharmacyRepository);
                    }
                case 78:
                    {
                        com.google.android.gms.internal.vision.w_2 pharmacyModule = component.pharmacyModule;
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        PharmacyService pharmacyService = component.pharmacyServiceProvider.get();
                        tracking.EventTracker eventTracker = component.eventTrackerProvider.get();
                        // A new EventForwarder wraps the shared event tracker for each pharmacy
                        // repository built.
                        forwarding.EventForwarder eventForwarder = new forwarding.EventForwarder(eventTracker);
                        pharmacyModule.getClass();
                        nullcheck.NullChecks.checkParameter(authenticationRepository, "authenticationRepository");
                        nullcheck.NullChecks.checkParameter(pharmacyService, "pharmacyService");
                        return (T) new pharmacydata.PharmacyRepositoryImpl(authenticationRepository, pharmacyService,
                                eventForwarder);
                    }
                case 79:
                    {
                        com.google.android.gms.internal.vision.w_2 pharmacyModule = component.pharmacyModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        pharmacyModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        Object pharmacyService = retrofit.create(PharmacyService.class);
                        nullcheck.NullChecks.checkExpression(pharmacyService, "create(...)");
                        return (T) pharmacyService;
                    }
                case 80:
                    {
                        component.appModule.getClass();
                        // A new relay is created each time this provider is invoked. Producers and
                        // consumers only share events when they get the same instance.
                        return (T) new app.core.EventRelay<>();
                    }
                case 81:
                    {
                        network.http.RetrofitFactory clientModule = component.clientModule;
                        OkHttpClient client = component.plainClientProvider.get();
                        preferences.SessionPreferences sessionPreferences = component.sessionPreferences();
                        String userAgent = component.userAgentStringProvider.get();
                        mainapi.MainApiInterceptor interceptor = new mainapi.MainApiInterceptor(sessionPreferences, userAgent);
                        // appInfo is set on the interceptor after construction, so it is present
                        // before the first request through mainClient. The interceptor also
                        // carries the session preferences and the user agent.
                        interceptor.appInfo = component.appInfoProvider.get();
                        app.core.AppInfo appInfo = component.appInfoProvider.get();
                        clientModule.getClass();
                        nullcheck.NullChecks.checkParameter(client, "client");
                        nullcheck.NullChecks.checkParameter(appInfo, "appInfo");
                        // The interceptor is added to a derived client. The plain client shared by
                        // the other Retrofits stays without it.
                        OkHttpClient mainClient = client.newBuilder().addInterceptor(interceptor).build();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-DD'T'HH:MM:SS'\u00b1'HH:MM");
                        GsonConverterFactory factory = GsonConverterFactory.create(gsonBuilder.create());
                        nullcheck.NullChecks.checkNotNull(factory);
                        // This Retrofit points at apiBaseUrl. The home, signup and RA Retrofits
                        // point at webBaseUrl instead.
                        return (T) network.http.RetrofitFactory.create(appInfo.apiBaseUrl, mainClient, factory);
                    }
                case 82:
                    {
                        payment.AuthorizeModule authorizeModule = component.authorizeModule;
                        authorize.AuthorizeClient authorizeClient = component.authorizeClientProvider.get();
                        authorizeModule.getClass();
                        nullcheck.NullChecks.checkParameter(authorizeClient, "authorizeClient");
                        return (T) new paymentdata.PaymentRepositoryImpl(authorizeClient);
                    }
                case 83:
                    {
                        payment.AuthorizeModule authorizeModule = component.authorizeModule;
                        app.network3.Environment environment = component.environmentProvider.get();
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        authorizeModule.getClass();
                        nullcheck.NullChecks.checkParameter(environment, "environment");
                        // Only an environment flagged as production reaches the PRODUCTION server.
                        // Every other environment uses SANDBOX.
                        authorize.AuthorizeClient.ServerEnvironment serverEnvironment = environment.isProduction
                                ? authorize.AuthorizeClient.ServerEnvironment.PRODUCTION
                                : authorize.AuthorizeClient.ServerEnvironment.SANDBOX;
                        authorize.AuthorizeClient.Builder builder =
                                new authorize.AuthorizeClient.Builder(context, serverEnvironment);
                        // 5000 ms is a 5 second timeout for the authorize client.
                        builder.timeoutMillis = 5000;
                        return (T) new authorize.AuthorizeClient(builder);
                    }
                case 84:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        RewardService rewardService = component.rewardServiceProvider.get();
                        rewardModule.getClass();
                        nullcheck.NullChecks.checkParameter(authenticationRepository, "authenticationRepository");
                        nullcheck.NullChecks.checkParameter(rewardService, "rewardService");
                        return (T) new app.reward.repository.RewardRepositoryImpl(authenticationRepository, rewardService);
                    }
                case 85:
                    {
                        reward.RewardModule rewardModule = component.rewardModule;
                        Retrofit retrofit = component.retrofitProvider.get();
                        rewardModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        // The reward service uses the main authenticated Retrofit. The reward
                        // coupons use the coupon Retrofit with its extra token interceptors.
                        Object rewardService = retrofit.create(RewardService.class);
                        nullcheck.NullChecks.checkExpression(rewardService, "create(...)");
                        return (T) rewardService;
                    }
                case 86:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        CouponOfferService couponOfferService = component.couponOfferServiceProvider.get();
                        com.eldenex.feature.shop.data.rest.service.CouponService couponService =
                                component.shopCouponServiceProvider.get();
                        authrepo.AuthenticationRepository authenticationRepository =
                                component.authenticationRepositoryProvider.get();
                        couponModule.getClass();
                        nullcheck.NullChecks.checkParameter(couponOfferService, "couponOfferService");
                        nullcheck.NullChecks.checkParameter(couponService, "couponService");
                        nullcheck.NullChecks.checkParameter(authenticationRepository, "authenticationRepository");
                        return (T) new shopdata.OfferListServiceImpl(couponOfferService, couponService,
                                authenticationRepository);
                    }
                case 87:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Retrofit.Builder builder = component.retrofitBuilderProvider.get();
                        app.network3.Environment environment = component.environmentProvider.get();
                        HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                        app.network3.Environment headerEnvironment = component.environmentProvider.get();
                        envconfig.EnvironmentHeaderInterceptor headerInterceptor =
                                new envconfig.EnvironmentHeaderInterceptor(headerEnvironment);
                        app.network3.Environment interceptorEnvironment = component.environmentProvider.get();
                        network.EnvironmentInterceptor environmentInterceptor =
                                new network.EnvironmentInterceptor(interceptorEnvironment);
                        app.network3.AppIdInterceptor appIdInterceptor = component.appIdInterceptorProvider.get();
                        Cache cache = component.httpCacheProvider.get();
                        couponModule.getClass();
                        nullcheck.NullChecks.checkParameter(builder, "retrofitBuilder");
                        nullcheck.NullChecks.checkParameter(environment, "environment");
                        nullcheck.NullChecks.checkParameter(loggingInterceptor, "loggingInterceptor");
                        nullcheck.NullChecks.checkParameter(appIdInterceptor, "appIdInterceptor");
                        nullcheck.NullChecks.checkParameter(cache, "cache");
                        // A fresh OkHttpClient.Builder is used here, so this client has none of
                        // the interceptors from the shared builders; only the ones listed are
                        // applied. Application interceptors run once per call, even on a cache
                        // hit. Network interceptors run only when a request actually reaches the
                        // network.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cache(cache)
                                .addInterceptor(headerInterceptor).addInterceptor(appIdInterceptor)
                                .addInterceptor(environmentInterceptor)
                                .addNetworkInterceptor(new envconfig.NetworkResponseInterceptor());
                        // Traffic is logged only outside production, and as a network interceptor,
                        // so responses served from the cache are never logged.
                        if (!environment.isProduction) {
                            clientBuilder.addNetworkInterceptor(loggingInterceptor);
                        }
                        Object couponOfferService =
                                builder.client(clientBuilder.build()).build().create(CouponOfferService.class);
                        nullcheck.NullChecks.checkExpression(couponOfferService, "create(...)");
                        return (T) couponOfferService;
                    }
                case 88:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Context context = component.contextHolder.context;
                        util.ProvisionChecks.checkProvided(context);
                        couponModule.getClass();
                        File cacheDir = context.getCacheDir();
                        nullcheck.NullChecks.checkExpression(cacheDir, "getCacheDir(...)");
                        // 10485760 bytes is 10 × 1024 × 1024, so the coupon offer HTTP cache holds
                        // at most 10 MiB in the app cache directory. OkHttp evicts old entries
                        // once that limit is passed.
                        return (T) new Cache(cacheDir, 10485760L);
                    }
                case 89:
                    {
                        coupon.CouponModule couponModule = component.couponModule;
                        Retrofit retrofit = component.couponRetrofitProvider.get();
                        couponModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        Retrofit.Builder builder = retrofit.newBuilder();
                        // Cleared for the same reason as the reward coupon service: the inherited
                        // converter would otherwise be chosen before the date-aware Gson added
                        // below.
                        builder.converterFactories().clear();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        Object couponService = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                                .build().create(com.eldenex.feature.shop.data.rest.service.CouponService.class);
                        nullcheck.NullChecks.checkExpression(couponService, "create(...)");
                        return (T) couponService;
                    }
                case 90:
                    {
                        modules.AppModule appModule = component.appModule;
                        RAMobileServices services = component.raMobileServices();
                        appModule.getClass();
                        // Linked accounts use the mobile Retrofit through raMobileServices.
                        return (T) new app.repository.RxLinkedAccountsRepositoryImpl(services);
                    }
                case 91:
                    {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule = component.storeModule;
                        StoreService storeService = component.storeServiceProvider.get();
                        storeModule.getClass();
                        nullcheck.NullChecks.checkParameter(storeService, "storeService");
                        return (T) new storesdata.StoreRepositoryImpl(storeService);
                    }
                case 92:
                    {
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 storeModule = component.storeModule;
                        Retrofit retrofit = component.configRetrofitProvider.get();
                        storeModule.getClass();
                        nullcheck.NullChecks.checkParameter(retrofit, "retrofit");
                        // The store service uses the config Retrofit, not the main authenticated
                        // one, so it gets the app id headers and the config base URL.
                        Object storeService = retrofit.create(StoreService.class);
                        nullcheck.NullChecks.checkExpression(storeService, "create(...)");
                        return (T) storeService;
                    }
                case 93:
                    {
                        config.ConfigModule sessionConfigModule = component.sessionConfigModule;
                        RAMobileServices services = component.raMobileServices();
                        data.repository.ApiService apiService = component.apiServiceProvider.get();
                        // The product source reads through the API service, which sits on the
                        // GraphQL client.
                        product.ProductSource productSource = new product.ProductSource(apiService);
                        app.featureflag.FeatureFlagRepository featureFlagRepository =
                                component.featureFlagRepositoryProvider.get();
                        flagusecase.FeatureFlagChecker featureFlagChecker =
                                new flagusecase.FeatureFlagChecker(featureFlagRepository);
                        sessionConfigModule.getClass();
                        return (T) new storeinfo.StoreInfoServiceImpl(services, productSource, featureFlagChecker);
                    }
                case 94:
                    {
                        component.featureModule.getClass();
                        // This value is returned as written. Nothing in this component changes it.
                        return (T) "YOUR_SERVICE_KEY";
                    }
                case 95:
                    {
                        component.featureModule.getClass();
                        // The environment name is a fixed value. It does not depend on
                        // environmentProvider.
                        return (T) "PROD";
                    }
                default:
                    // Reached only for an id given to ServiceProvider that has no branch. The
                    // AssertionError carries the id so the bad registration can be found.
                    throw new AssertionError(providerId);
            }
        }
    }
}
