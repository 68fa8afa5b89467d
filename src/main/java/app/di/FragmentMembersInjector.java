/*
 * Fills the injectable fields of several dozen fragments and sheets, with one method per screen
 * type; ScopedFactory creates it from the application component and an activity component. Most
 * methods follow one pattern: brand comes from storageProvider and imageLoader from
 * analyticsProvider on the application component. Per-screen extras then come from other
 * providers, from the static createSessionRepository or createLocationRepository factories, or
 * from the activity component's ratingPreferences. A few screens instead get Picasso.get(),
 * CookieManager.getInstance() or a presenter built on the spot. The fields are written directly,
 * so every target field must be accessible from package app.di.
 */
package app.di;

import android.webkit.CookieManager;
import app.main.presentation.shop.ShopPresenter;
import shop.interactor.GetShopCategories;
import com.squareup.picasso.Picasso;
import com.eldenex.feature.cart.CheckoutFragment;
import app.analytics.bridge.AepEventForwarder;
import com.eldenex.android.fingerprint.FingerprintSetupFragment;
import com.eldenex.android.home.FeatureCatPageFragment;
import com.eldenex.android.home.HomeFragment;
import com.eldenex.android.home.Just4UPageFragment;
import com.eldenex.android.home.LocationAccessFragment;
import com.eldenex.android.home.MainFragment;
import com.eldenex.android.home.Recommended4UFragment;
import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.home.SearchByAddressFragment;
import homeinjection.SearchByAddressFragmentInjector;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.more.AppSettingsFragment;
import com.eldenex.android.more.InfoFragment;
import com.eldenex.android.more.MoreFragment;
import com.eldenex.android.more.PrivacyFragment;
import com.eldenex.android.more.PushNotificationsFragment;
import com.eldenex.android.more.SettingsViewFragment;
import com.eldenex.android.onboarding.OnboardingFragment;
import com.eldenex.android.onboarding.OnboardingPageFragment;
import com.eldenex.android.onboarding.splash.SplashFragment;
import com.eldenex.android.pharmacy.CareRemindersFragment;
import com.eldenex.android.pharmacy.ZalvaZoMembersFragment;
import com.eldenex.android.pharmacy.PharmacyFragment;
import com.eldenex.android.pharmacy.PasswordFragment;
import com.eldenex.android.pharmacy.RxDetailsFragment;
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.pharmacy.RxLinkedFamilyAcountsFragment;
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment;
import com.eldenex.android.pharmacy.RxTransferFragment;
import com.eldenex.android.profile.SettingsViewMoreDetailsFragment;
import com.eldenex.android.profile.WebviewCacheFragment;
import com.eldenex.android.profile.WebviewShopFragment;
import com.eldenex.android.refill.MainRefillFragment;
import com.eldenex.android.refill.RxByNumberFragment;
import com.eldenex.android.refill.RxReceiptDetailFragment;
import com.eldenex.android.refill.RxReceiptFragment;
import com.eldenex.android.refill.RxReviewFragment;
import com.eldenex.android.refill.RxTransferReviewFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.android.shop.UpcOfferByScanFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import com.eldenex.feature.authentication.fragment.SignInOptionFragment;
import com.eldenex.feature.authentication.fragment.AuthenticationFragment;
import com.eldenex.feature.authentication.fragment.ConnectRewardsFragment;
import com.eldenex.feature.authentication.fragment.ConnectPharmacyFragment;
import com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment;
import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet;
import com.eldenex.feature.rewards.fragment.RewardsFragment;
import com.eldenex.feature.rewards.fragment.StoreSelectorFragment;
import com.eldenex.feature.rewards.fragment.WeeklyAdFragment;
import com.eldenex.feature.shop.app.fragment.CatalogSearchResultFragment;
import com.eldenex.feature.shop.app.fragment.ProductDetailsFragment;
import com.eldenex.feature.shop.app.fragment.ShopFragment;
import com.squareup.picasso.Picasso;
import app.auth.sheets.BarcodeScanFragment;
import app.auth.sheets.LinkPharmacyConsentFragment;
import app.fragments.support.HomeMoreFragment;
import app.permission.PromptSheetFragment;
import app.sheet.WebViewFragment;
import app.ui.sheet.AcrEnrollmentSheet;
import app.ui.sheet.DeleteReminderSheet;
import app.ui.sheet.OpportunitySheet;
import ui.sheet.NavHostSheet;
import ui.sheet.SimpleSheet;
import rewards2.BarcodeBottomSheet;
import rewards2.CouponDetailsSheet;
import rewards2.EmptyStateSheet;
import rewards2.PlaceholderScreen;
import rewards2.StoreSelectorScreen;
import rewards2.WeeklyAdSheet;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import injectors.ChangeLocationComponent;
import com.eldenex.android.weekly.ChangeLocationFragment;

/**
 * The class is final, so it must implement every abstract inject method of AppComponent,
 * ChangeLocationComponent and SearchByAddressFragmentInjector itself.
 */
public final class FragmentMembersInjector extends AppComponent implements ChangeLocationComponent, SearchByAddressFragmentInjector {
    /**
     * Application graph: every provider read and every createSessionRepository,
     * createLocationRepository or createRAMobileServices call in this class goes through it.
     */
    public final EldeNexComponent appComponent;
    /**
     * Activity-level graph, read only for ratingPreferences and getHiltInternalFactoryFactory.
     */
    public final ActivityComponent fragmentComponent;

    /**
     * The second argument is stored as fragmentComponent; ScopedFactory passes its
     * ActivityComponent here.
     */
    public FragmentMembersInjector(EldeNexComponent eldeNexComponent, ActivityComponent imageComponent) {
        this.appComponent = eldeNexComponent;
        this.fragmentComponent = imageComponent;
    }

    @Override
    public final void injectCheckoutFragment(CheckoutFragment fragment) {
        // The component is copied to a local once, so every provider read in the method goes
        // through the same reference.
        EldeNexComponent component = this.appComponent;
        // Baseline pairing that most methods below repeat. Each value is read through get() at
        // injection time, so whether an instance is shared or fresh is decided by the providers,
        // not by this class.
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * Takes the feature.rewards RewardsFragment, which is the imported simple name; the
     * com.eldenex.android RewardsFragment goes through injectAndroidRewardsFragment.
     */
    @Override
    public final void injectRewardsEntry(RewardsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectCartSheet(AcrEnrollmentSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * One of many inject overloads. Java picks the overload from the static type of the argument,
     * so a caller must pass the exact fragment class to reach this body.
     */
    @Override
    public final void inject(RxTransferFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(PasswordFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // createSessionRepository is a static factory called with the component rather than a
        // provider, so whether screens share one repository depends on that factory.
        fragment.preferenceManager = EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void inject(InfoFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectFragment(SplashFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(MoreFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        // helper is the only value in this method taken from the activity graph; the other four
        // come from the application component.
        fragment.helper = this.fragmentComponent.ratingPreferences();
        fragment.accountManager = component.accountManagerProvider.get();
    }

    @Override
    public final void onPrescriptionsAction(RxMyPrescriptionsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(LinkPharmacyConsentFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectPasswordRecoveryFragment(RAPasswordRecoveryFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // dataStore reads secondDataStoreProvider, the same provider that MainFragment stores as
        // preferencesDataStore.
        fragment.dataStore = component.secondDataStoreProvider.get();
    }

    @Override
    public final void injectRxByNumberFragment(RxByNumberFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void onLinkedFamilyAction(RxLinkedFamilyAcountsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectOfferDialog(NavHostSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectStoreDetails(StoreDetailsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // accountManager reads accountManagerProvider, the same provider that fills sessionState,
        // profile, fingerprintManager and dataFactory in other methods.
        fragment.accountManager = component.accountManagerProvider.get();
    }

    @Override
    public final void injectAddressSheet(OpportunitySheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectPharmacyFamilyFragment(RAPharmacyFamilyRegistrationFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectOfferDetailSheet(SimpleSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectCardSheet(WebViewFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * Only the baseline pair is injected; anything else this sheet needs must come from its own
     * code or its view model.
     */
    @Override
    public final void inject(EmptyStateSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectChildFragment(HomeMoreFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectRefill(RefillFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // raPreferenceManager on this screen and on More, Pharmacy, RxReceipt, WebviewShop,
        // MainFragment and the android RewardsFragment is filled by createSessionRepository.
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void injectHiltFragment(CouponDetailsSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectSortSheet(WeeklyAdSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectFeatureCatPage(FeatureCatPageFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectResultFragment(StoreSelectorScreen fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * Unlike the baseline methods, this one sets no brand or imageLoader; picasso is its only
     * injected field.
     */
    @Override
    public final void injectChangeLocationFragment(ChangeLocationFragment fragment) {
        // The flyer rows load their thumbnails with the shared Picasso, as the Picasso screens get it.
        Picasso picasso = Picasso.get();
        // The Kotlin intrinsic throws if Picasso.get() returns null, so the field is never
        // assigned null here.
        Intrinsics.checkNotNullExpressionValue(picasso, "get(...)");
        fragment.picasso = picasso;
    }

    @Override
    public final void injectWeeklyAd(WeeklyAdFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectLocationAccess(LocationAccessFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.accountManagerProvider.get();
        EldeNexComponent.createSessionRepository(component);
        // locationManager is the only use in this class of the static createLocationRepository
        // factory; locationLogger reads featureFlagRepositoryProvider.
        fragment.locationManager = EldeNexComponent.createLocationRepository(component);
        fragment.locationLogger = component.featureFlagRepositoryProvider.get();
    }

    @Override
    public final void injectSearchByAddressFragment(SearchByAddressFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity graph instead of building a fragment-level factory factory.
        return this.fragmentComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(AppSettingsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectAddToListSheet(PlaceholderScreen fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void onZalvaZoAction(ZalvaZoMembersFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectBarcodeBottomSheet(BarcodeBottomSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(PushNotificationsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectRxReviewFragment(RxReviewFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.accountManagerProvider.get();
    }

    @Override
    public final void injectDetailSheet(DeleteReminderSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(RxDetailsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.appModule.getClass();
        Picasso picasso = Picasso.get();
        Intrinsics.checkNotNullExpressionValue(picasso, "get(...)");
        // picasso is stored only after the null check; dataFactory then takes the
        // accountManagerProvider value.
        fragment.picasso = picasso;
        fragment.dataFactory = component.accountManagerProvider.get();
    }

    @Override
    public final void injectAndroidRewardsFragment(com.eldenex.android.rewards.RewardsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // This RewardsFragment is the com.eldenex.android one, not the feature.rewards one
        // injected by injectRewardsFragment. The overloads differ only by package.
        fragment.sessionState = component.accountManagerProvider.get();
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        // A new AepEventForwarder wraps the event sink on each injection, so injecting the same
        // fragment twice gives two distinct forwarders.
        fragment.trackAEPEvent = new AepEventForwarder(component.eventSinkProvider.get());
        // milestonesAdapter is the only field in this class filled from resourcesProvider.
        fragment.milestonesAdapter = component.resourcesProvider.get();
    }

    @Override
    public final void injectOnboardingPageFragment(OnboardingPageFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.appModule.getClass();
        Intrinsics.checkNotNullExpressionValue(Picasso.get(), "get(...)");
        EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void injectMainRefillFragment(MainRefillFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.accountManagerProvider.get();
        // preferenceManager comes from createSessionRepository, as it does in PasswordFragment,
        // RxLinkedAccountsFragment and MainFragment.
        fragment.preferenceManager = EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void injectFingerprintSetupFragment(FingerprintSetupFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // passwordSetupCallback is the only field in this class filled from
        // fingerprintStoreProvider.
        fragment.passwordSetupCallback = component.fingerprintStoreProvider.get();
        fragment.fingerprintManager = component.accountManagerProvider.get();
    }

    @Override
    public final void injectSettingsViewMoreDetailsFragment(SettingsViewMoreDetailsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // appInfo is the only field in this class assigned from appInfoProvider.
        fragment.appInfo = component.appInfoProvider.get();
    }

    @Override
    public final void inject(WebviewCacheFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        EldeNexComponent.createSessionRepository(component);
        // profile takes the accountManagerProvider value, the same source that other screens store
        // as accountManager.
        fragment.profile = component.accountManagerProvider.get();
    }

    @Override
    public final void inject(WebviewShopFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        // This method sets the same raPreferenceManager and accountManager pair as
        // PharmacyFragment, but in the opposite order.
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        fragment.accountManager = component.accountManagerProvider.get();
        // CookieManager.getInstance() returns the process-wide WebView cookie store, so cookies
        // set through this fragment are shared with every WebView in the app.
        fragment.cookieManager = CookieManager.getInstance();
    }

    /**
     * The parameter is fully qualified because the imported ShopFragment is the feature.shop.app
     * one, which injectShopFragment handles.
     */
    @Override
    public final void inject(com.eldenex.android.shop.ShopFragment fragment) {
        // Uses setters instead of field writes, sets no brand, and passes Picasso.get() straight
        // to the setter.
        fragment.setImageLoader(Picasso.get());
        EldeNexComponent component = this.appComponent;
        // Each injection builds a new GetShopCategories from the cart and token provider values,
        // in that order, and wraps it together with the account manager in a new ShopPresenter.
        fragment.setBasePresenter(new ShopPresenter(new GetShopCategories(component.cartProvider.get(), component.tokenProvider.get()), component.accountManagerProvider.get()));
    }

    @Override
    public final void inject(SignInOptionFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(AuthenticationFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void onPharmacyAction(PharmacyFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
    }

    /**
     * Six fields: the baseline pair, a session repository, the activity graph's ratingPreferences,
     * the event sink and the account manager.
     */
    @Override
    public final void injectRxReceiptFragment(RxReceiptFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        // ratingPreferences comes from the activity graph, as it does in LocalStoreFragment.
        fragment.ratingPreferences = this.fragmentComponent.ratingPreferences();
        component.appInfoProvider.get();
        // aepAnalytics takes the raw eventSinkProvider value, unlike the android RewardsFragment,
        // which wraps it in AepEventForwarder.
        fragment.aepAnalytics = component.eventSinkProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
    }

    @Override
    public final void injectRxReceiptDetailFragment(RxReceiptDetailFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectCatalogSearchResultFragment(CatalogSearchResultFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectProductDetailsFragment(ProductDetailsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectStoreSelector(StoreSelectorFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(BarcodeScanFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(SettingsViewFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
    }

    @Override
    public final void inject(ConnectRewardsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(ConnectPharmacyFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(LinkFamilyMemberFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * Takes AutoConversionBottomSheet; the feature.rewards RewardsFragment is injected by
     * injectRewardsEntry.
     */
    @Override
    public final void injectRewardsFragment(AutoConversionBottomSheet fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectActivity(PromptSheetFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectRxTransferReviewFragment(RxTransferReviewFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectUpcOfferByScanFragment(UpcOfferByScanFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.accountManager = component.accountManagerProvider.get();
        EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void onLinkedAccountsAction(RxLinkedAccountsFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.preferenceManager = EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void inject(PrivacyFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void inject(CareRemindersFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectOnboardingFragment(OnboardingFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectJust4UPage(Just4UPageFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * Takes the imported feature.shop.app ShopFragment; the com.eldenex.android.shop ShopFragment
     * goes through the fully qualified inject overload.
     */
    @Override
    public final void injectShopFragment(ShopFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    /**
     * At eight fields this is the largest injection in the class, drawing on five application
     * providers, two createSessionRepository calls and the activity graph.
     */
    @Override
    public final void injectMainFragment(MainFragment fragment) {
        EldeNexComponent component = this.appComponent;
        // MainFragment takes brand and imageLoader after its own fields, not first.
        fragment.raPreferenceManager = EldeNexComponent.createSessionRepository(component);
        fragment.accountManager = component.accountManagerProvider.get();
        // bridgeHelper reads featureFlagRepositoryProvider, the same provider behind
        // locationLogger and the messaging service's campaignHelper.
        fragment.bridgeHelper = component.featureFlagRepositoryProvider.get();
        fragment.preferencesDataStore = component.secondDataStoreProvider.get();
        // appConfig is the activity graph's ratingPreferences value, the same source that
        // MoreFragment stores as helper.
        fragment.appConfig = this.fragmentComponent.ratingPreferences();
        fragment.brand = component.storageProvider.get();
        // A second createSessionRepository call fills preferenceManager; whether it is the same
        // object as raPreferenceManager depends on that factory.
        fragment.preferenceManager = EldeNexComponent.createSessionRepository(component);
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectLocalStore(LocalStoreFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        fragment.ratingPreferences = this.fragmentComponent.ratingPreferences();
        fragment.accountManager = component.accountManagerProvider.get();
        EldeNexComponent.createSessionRepository(component);
    }

    @Override
    public final void injectRecommended4UFragment(Recommended4UFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
    }

    @Override
    public final void injectValreZoFragment(ValreZoFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.brand = component.storageProvider.get();
        fragment.imageLoader = component.analyticsProvider.get();
        component.appModule.getClass();
        Picasso picasso = Picasso.get();
        Intrinsics.checkNotNullExpressionValue(picasso, "get(...)");
        fragment.picasso = picasso;
        fragment.accountManager = component.accountManagerProvider.get();
        EldeNexComponent.createSessionRepository(component);
    }

    /**
     * This is the only method that reads from the fragment itself while injecting, through
     * requireContext.
     */
    @Override
    public final void inject(com.eldenex.android.pharmacy.RxImmunizationRequestFragment fragment) {
        EldeNexComponent component = this.appComponent;
        fragment.picasso = Picasso.get();
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run after attach. The presenter receives the application context, not the
        // fragment's, and createRAMobileServices is an instance call, unlike the static session
        // factory.
        fragment.setPresenter(new com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter(
                component.createRAMobileServices(), component.accountManagerProvider.get(), fragment.requireContext().getApplicationContext()));
    }
}
