/*
 * Builds the activity-scoped dependency graph. It fills fields of MainActivity, GooglePayActivity
 * and PasswordResetActivity, supplies the view model key set and factory that Hilt asks an
 * activity component for, and hands out builders for view model and fragment components. Most
 * objects come straight from providers on the application-level EldeNexComponent. Two bindings,
 * the location provider and the ProfileApi, are created here through ProviderFactory and memoized
 * per component. ProviderFactory reads the activity and auth module back from this component, so
 * those fields must be set before any provider's get runs.
 */
package app.di;

import android.app.Activity;
import com.eldenex.feature.authentication.activity.PasswordResetActivity;

import androidx.activity.ComponentActivity;

import app.cart.interactor.LoadWallet;
import app.location.LocationProvider;
import app.network3.Environment;
import app.payment.GooglePayWallet;
import app.profile.RatingPreferences;
import app.apicall.Placeholder;

import authentication.remote.ProfileApi;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import com.google.gson.Gson;
import com.eldenex.android.MainActivity;
import com.eldenex.feature.cart.GooglePayActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import locationhelper.LocationHolder;

import com.google.android.gms.wallet.Wallet;

/**
 * Every field is final, so after construction the only changing state is inside the two Provider
 * fields, which cache their first result for this component's lifetime.
 */
public final class ActivityComponent extends BaseComponent {
    /**
     * Passed into each ScopedFactory that fragmentComponentBuilder creates, alongside the app and
     * data modules.
     */
    public final ActivityComponent self = this;

    public final EldeNexComponent appModule;

    /**
     * Passed along unchanged to every ProviderBinding and ScopedFactory this component creates.
     */
    public final ViewModelCImpl dataModule;

    /**
     * Read only by ProviderFactory case 1; ComponentHolder supplies a new Placeholder for each
     * component it builds.
     */
    public final Placeholder authModule;

    /**
     * ProviderFactory case 1 hands this activity to the Google Pay wallet and payments client, so
     * it must be non-null by the time ProfileApi is first requested.
     */
    public final Activity activity;

    public final Provider<LocationProvider> locationProvider;

    public final Provider<ProfileApi> profileApi;

    public ActivityComponent(EldeNexComponent appModule, ViewModelCImpl dataModule, Placeholder authModule,
            Activity activity) {

        // The plain fields are assigned first because the factories created below keep a reference
        // to this and read authModule and activity when they first run.
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.authModule = authModule;
        this.activity = activity;
        // DoubleCheck wraps each factory so its get runs at most once per component, and later
        // calls return the same object; likewise for ProfileApi on the next line. Nothing is built
        // here, only on the first get.
        this.locationProvider = DoubleCheck.provider(new ProviderFactory<LocationProvider>(appModule, this, 0));
        this.profileApi = DoubleCheck.provider(new ProviderFactory<ProfileApi>(appModule, this, 1));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a new ProviderBinding over the same app and data modules and pairs it
        // with the key map, giving Hilt's default view model factory the set of classes it may
        // build through the view model component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ProviderBinding(appModule, dataModule));
    }

    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // Maps.asMap maps every listed class name to true, and LazyClassKeyMap lets callers look
        // entries up by Class without loading each named class up front. A name absent from the
        // set has no entry, so a view model class must appear here to be reported as a key.
        return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("com.eldenex.feature.pharmacy.viewmodel.ACRViewModel", "com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel", "com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel", "com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel", "com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel", "com.eldenex.logic.BaseViewModel", new String[]{"com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel", "com.eldenex.logic.pharmacy.CareRemindersViewModel", "com.eldenex.feature.cart.viewmodel.CartViewModel", "com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel", "com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel", "com.eldenex.feature.cart.viewmodel.CheckoutViewModel", "com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel", "com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel", "com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel", "com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel", "com.eldenex.logic.fingerprint.FingerPrintSetupViewModel", "com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel", "com.eldenex.logic.home.HomeFragmentViewModel", "com.eldenex.logic.home.HomeMoreViewModel", "com.eldenex.logic.more.InfoViewModel", "com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel", "com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel", "com.eldenex.logic.shop.ValreZoViewModel", "com.eldenex.logic.localriteaid.LocalStoreViewModel", "com.eldenex.logic.home.LocationAccessViewModel", "com.eldenex.logic.MainActivityViewModel", "com.eldenex.logic.home.MainFragmentViewModel", "com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel", "com.eldenex.logic.home.MorePageViewModel", "com.eldenex.logic.profile.MoreSettingsViewModel", "com.eldenex.feature.more.viewmodel.MoreViewModel", "com.eldenex.logic.more.MoreViewModel", "com.eldenex.logic.onboarding.OnBoardingPageViewModel", "com.eldenex.logic.onboarding.OnboardingViewModel", "com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel", "com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel", "com.eldenex.logic.signup.PasswordRecoveryViewModel", "com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel", "com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel", "com.eldenex.logic.pharmacy.PasswordViewModel", "com.eldenex.feature.cart.viewmodel.PayPalViewModel", "com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel", "com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel", "com.eldenex.feature.pharmacy.fragment.PharmacyViewModel", "com.eldenex.logic.pharmacy.PharmacyViewModel", "com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel", "com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel", "com.eldenex.logic.more.PrivacyViewModel", "com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel", "com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel", "com.eldenex.feature.shop.app.viewmodel.ProductReviewsViewModel", "com.eldenex.feature.more.viewmodel.PushNotificationViewModel", "com.eldenex.logic.more.PushNotificationsViewModel", "com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel", "com.eldenex.logic.refill.RefillViewModel", "com.eldenex.feature.authentication.viewmodel.ResetPasswordSuccessViewModel", "com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel", "com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel", "com.eldenex.logic.bonuscash.RewardsViewModel", "com.eldenex.logic.refill.RxByNumberViewModel", "com.eldenex.logic.pharmacy.RxDetailsViewModel", "com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel", "com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel", "com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel", "com.eldenex.logic.refill.RxReceiptDetailViewModel", "com.eldenex.logic.refill.RxReceiptViewModel", "com.eldenex.logic.refill.RxReviewViewModel", "com.eldenex.logic.refill.RxTransferReviewViewModel", "com.eldenex.logic.pharmacy.RxTransferViewModel", "com.eldenex.logic.home.SearchByAddressViewModel", "com.eldenex.logic.profile.SettingsDetailViewModel", "com.eldenex.logic.more.SettingsViewModel", "com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel", "com.eldenex.feature.shop.app.viewmodel.ShopHomeViewModel", "com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel", "com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel", "com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel", "com.eldenex.android.onboarding.splash.SplashViewModel", "com.eldenex.logic.localriteaid.StoreDetailsViewModel", "com.eldenex.feature.rewards.viewmodel.StoreSelectorViewModel", "com.eldenex.logic.shop.UpcOfferByScanViewModel", "com.eldenex.feature.cart.viewmodel.WalletViewModel", "com.eldenex.logic.profile.WebviewCacheViewModel", "com.eldenex.logic.profile.WebviewViewModel", "com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel"}), name -> true));
    }

    @Override
    public final void injectMainActivity(final MainActivity instance) {
        // The location client comes from the memoized provider, so every MainActivity injected by
        // this component shares one LocationProvider; ratingPreferences, by contrast, builds a new
        // object on each call.
        instance.locationClient = this.locationProvider.get();
        instance.ratingPreferences = ratingPreferences();
        EldeNexComponent component = this.appModule;
        instance.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        instance.dataStore = component.secondDataStoreProvider.get();
        instance.configStore = component.featureFlagRepositoryProvider.get();
    }

    @Override
    public final void injectGooglePayActivity(final GooglePayActivity instance) {
        EldeNexComponent component = this.appModule;
        instance.brand = component.storageProvider.get();
        instance.imageLoader = component.analyticsProvider.get();
        // A new LoadWallet is made on each injection, but all of them wrap the same memoized
        // ProfileApi, the GooglePayWallet bound to this component's activity.
        instance.loadWallet = new LoadWallet(this.profileApi.get());
    }

    @Override
    public final void injectPasswordResetActivity(final PasswordResetActivity instance) {
        EldeNexComponent component = this.appModule;
        // Sets the same two app-level fields as injectGooglePayActivity, without a wallet.
        instance.brand = component.storageProvider.get();
        instance.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final ProviderBinding getViewModelComponentBuilder() {
        // Returns a new builder on each call; it shares appModule and dataModule with this
        // component but is given no reference to it.
        return new ProviderBinding(appModule, dataModule);
    }

    @Override
    public final ScopedFactory fragmentComponentBuilder() {
        // Unlike the view model builder, the fragment builder also receives this component through
        // self.
        return new ScopedFactory(appModule, dataModule, self);
    }

    public final RatingPreferences ratingPreferences() {
        // Not cached: each call builds a new RatingPreferences from the application context in
        // contextHolder and the current secondDataStoreProvider value.
        return new RatingPreferences(app.config2.CoreModule.provideApplication(appModule.contextHolder), appModule.secondDataStoreProvider.get());
    }

    /**
     * Dispatches on id to build one of the two memoized bindings. The id chosen in the constructor
     * decides what type T really is, because the casts in get are unchecked.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final EldeNexComponent appComponent;

        public final ActivityComponent activityComponent;

        /**
         * 0 builds the location provider and 1 the ProfileApi; any other value makes get throw.
         */
        public final int id;

        public ProviderFactory(EldeNexComponent appComponent, ActivityComponent activityComponent, int id) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (id) {
                case 0: // LocationProvider
                    // Combines a fresh LocationHolder with the app's location repository and data
                    // source; this runs once per component because the caller wraps the factory in
                    // DoubleCheck.
                    return (T) new app.location2.LocationProvider(new LocationHolder(), EldeNexComponent.createLocationRepository(this.appComponent),
                            this.appComponent.dataSourceProvider.get());

                case 1: { // ProfileApi
                    // All inputs are fetched before the checks below, so a null one fails with its
                    // parameter name rather than somewhere inside GooglePayWallet.
                    Placeholder module = this.activityComponent.authModule;
                    Gson gson = this.appComponent.gsonProvider.get();
                    Wallet.WalletOptions options = this.appComponent.walletOptionsProvider.get();
                    Environment environment = this.appComponent.environmentProvider.get();
                    // Throws NullPointerException when authModule is null, before the wallet is
                    // built.
                    module.getClass();
                    Activity context = this.activityComponent.activity;
                    // Each check throws when its argument is null and names it; for example, a
                    // component built without an activity fails here with "context".
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(gson, "gson");
                    Intrinsics.checkNotNullParameter(options, "options");
                    Intrinsics.checkNotNullParameter(environment, "environment");
                    // The activity is cast to ComponentActivity (its result registry runs the payment
                    // sheet), so an activity of another type throws ClassCastException here.
                    return (T) new GooglePayWallet((ComponentActivity) context,
                            Wallet.getPaymentsClient(context, options),
                            gson, environment.googlePayConfig);
                }

                default:
                    // Reached only if a ProviderFactory was created with an id other than 0 or 1;
                    // the error carries that id.
                    throw new AssertionError(id);
            }
        }
    }
}
