/*
 * Builds the app's view models for one SavedStateHandle scope, using shared dependencies from an
 * EldeNexComponent. The constructor creates one SwitchingProvider per view model, each holding the
 * component, this factory and an index from 0 to 85, and getHiltViewModelMap publishes those
 * providers keyed by fully qualified class name. When a provider's get() runs, it switches on its
 * index, reads shared objects from the component's providers, builds fresh interactors through
 * this class's static create helpers, and returns a new view model. Every view model or interactor
 * that takes a SavedStateHandle receives the single handle passed to the constructor. A provider's
 * index, its case in get() and its map key must agree, or a lookup returns an object of the wrong
 * class.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.eldenex.android.onboarding.splash.SplashViewModel;
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel;
import com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel;
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel;
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel;
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel;
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel;
import com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel;
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel;
import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel;
import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel;
import com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel;
import com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel;
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel;
import com.eldenex.feature.authentication.viewmodel.ResetPasswordSuccessViewModel;
import com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel;
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel;
import com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel;
import com.eldenex.feature.cart.viewmodel.CartViewModel;
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel;
import com.eldenex.feature.cart.viewmodel.CheckoutViewModel;
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel;
import com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel;
import com.eldenex.feature.cart.viewmodel.PayPalViewModel;
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel;
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel;
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel;
import com.eldenex.feature.cart.viewmodel.WalletViewModel;
import com.eldenex.logic.more.MoreViewModel;
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel;
import com.eldenex.feature.pharmacy.fragment.PharmacyViewModel;
import com.eldenex.feature.pharmacy.viewmodel.ACRViewModel;
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel;
import com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel;
import com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel;
import com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel;
import com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel;
import com.eldenex.feature.rewards.viewmodel.StoreSelectorViewModel;
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel;
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel;
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel;
import com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel;
import com.eldenex.feature.shop.app.viewmodel.ProductReviewsViewModel;
import com.eldenex.feature.shop.app.viewmodel.ShopHomeViewModel;
import com.eldenex.logic.BaseViewModel;
import com.eldenex.logic.MainActivityViewModel;
import com.eldenex.logic.NavigationTarget;
import com.eldenex.logic.bonuscash.RewardsViewModel;
import com.eldenex.logic.home.HomeFragmentViewModel;
import com.eldenex.logic.home.HomeMoreViewModel;
import com.eldenex.logic.home.LocationAccessViewModel;
import com.eldenex.logic.home.MainFragmentViewModel;
import com.eldenex.logic.home.MorePageViewModel;
import com.eldenex.logic.home.SearchByAddressViewModel;
import com.eldenex.logic.localriteaid.LocalStoreViewModel;
import com.eldenex.logic.localriteaid.StoreDetailsViewModel;
import com.eldenex.logic.more.InfoViewModel;
import com.eldenex.logic.more.PrivacyViewModel;
import com.eldenex.logic.more.PushNotificationsViewModel;
import com.eldenex.logic.more.SettingsViewModel;
import com.eldenex.logic.onboarding.OnBoardingPageViewModel;
import com.eldenex.logic.onboarding.OnboardingViewModel;
import com.eldenex.logic.pharmacy.CareRemindersViewModel;
import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel;
import com.eldenex.logic.pharmacy.PasswordViewModel;
import com.eldenex.logic.pharmacy.RxDetailsViewModel;
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel;
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel;
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel;
import com.eldenex.logic.pharmacy.RxTransferViewModel;
import com.eldenex.logic.profile.MoreSettingsViewModel;
import com.eldenex.logic.profile.SettingsDetailViewModel;
import com.eldenex.logic.profile.WebviewCacheViewModel;
import com.eldenex.logic.profile.WebviewViewModel;
import com.eldenex.logic.refill.RefillViewModel;
import com.eldenex.logic.refill.RxByNumberViewModel;
import com.eldenex.logic.refill.RxReceiptDetailViewModel;
import com.eldenex.logic.refill.RxReceiptViewModel;
import com.eldenex.logic.refill.RxReviewViewModel;
import com.eldenex.logic.refill.RxTransferReviewViewModel;
import com.eldenex.logic.rest.service.DigitalCouponService;
import com.eldenex.logic.rest.service.HomeService;
import com.eldenex.logic.rest.service.MoreCategoryServices;
import com.eldenex.logic.rest.service.RAMobileServices;
import com.eldenex.logic.rest.service.RAService;
import com.eldenex.logic.shop.ValreZoViewModel;
import com.eldenex.logic.shop.UpcOfferByScanViewModel;
import com.eldenex.logic.signup.PasswordRecoveryViewModel;
import com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel;

import app.account2.AccountManager;
import app.repository.MoreRepository;
import app.repository.LoginRepository;
import app.reward.repository2.RewardRepository;
import app.repository.RxLinkedAccountsRepository;
import auth.session.AuthService;
import auth.session.SessionStore;
import app.analytics.bridge.AepEventForwarder;
import app.analytics.bridge.AnalyticsEventForwarder;
import app.analytics.bridge.TrackEventForwarder;
import app.auth.interactor.AuthEventInteractor;
import app.auth.interactor.GetAuthStatus;
import app.auth.interactor.GetAuthToken;
import app.pharmacy.care.UpdateACRRefillStatus;
import onboarding.LocalDataCache;
import app.auth.interactor.GetPasswordResetOptions;
import preferences.UserPreferences;
import app.auth.interactor.CheckOnAccountExist;
import app.auth.interactor.CouponQuickSignIn;
import app.auth.interactor.CreateUbaAccount;
import app.auth.interactor.EnrollRewardsAccount;
import app.auth.interactor.GetAuthSession;
import app.auth.interactor.GetAuthStatus;
import app.auth.interactor.GetAuthUser;
import app.auth.interactor.GetConnectPharmacyVerificationOptions;
import app.auth.interactor.GetPharmacyAuthState;
import app.auth.interactor.GetPharmacyAuthState;
import app.auth.interactor.LinkAdultAccount;
import app.auth.interactor.LinkMinorAccount;
import app.auth.interactor.Login;
import app.auth.interactor.LogoutInteractor;
import app.auth.interactor.MultiActionInteractor;
import app.auth.interactor.PrescriptionLabelConnect;
import app.auth.interactor.ResetPasswordInteractor;
import app.auth.interactor.SaveEventInteractor;
import app.auth.interactor.SaveRecordInteractor;
import app.auth.interactor.SendVerificationCodeInteractor;
import app.auth.interactor.VerifyPasswordResetCodeInteractor;
import app.remote.AppSessionManager;
import app.remote.CartRemoteSource;
import app.repository.LoginRepository;
import badge.BadgeRepository;
import app.pharmacy.care.CareReminderCadence;
import app.pharmacy.care.DeleteCareOpportunity;
import app.pharmacy.care.EnrollNinetyDaysRefillAction;
import app.pharmacy.care.GetCareOpportunities;
import pharmacy.rx.SubmitNotificationDisplayedStatus;
import app.pharmacy.care.UpdateCareOpportunityAction;
import refill.RefillService;
import app.cart.interactor.AddNewCreditCardForCustomer;
import app.cart.interactor.AddProductsToCart;
import app.cart.interactor.ApplyPromoCodeToCart;
import app.cart.interactor.ApplyRewardToCart;
import app.cart.interactor.CheckoutPaymentAnalytics;
import app.cart.interactor.CheckoutStartAnalytics;
import app.cart.interactor.CreatePayPalExpressToken;
import app.cart.interactor.UpdateCreditCard;
import app.cart.interactor.GetCart;
import interactor.GetSavedCards;
import app.cart.interactor.GetCustomer;
import app.cart.interactor.GetCheckoutInfo;
import app.cart.interactor.GetCheckoutDetails;
import app.cart.interactor.GetDeliveryOptions;
import app.cart.interactor.GetPaymentMethods;
import app.cart.interactor.GetStatesAndLastCart;
import app.cart.interactor.PayPalRepository;
import app.cart.interactor.PlaceOrder;
import app.cart.interactor.RemoveCartItem;
import app.cart.interactor.RemovePromoCodeFromCart;
import app.cart.interactor.RemoveRewardFromCart;
import app.cart.interactor.SetBillingAddress;
import app.cart.interactor.SetPaymentDetailsOnCart;
import app.cart.interactor.SetPaymentMethodOnCartWithHash;
import app.cart.interactor.SetShippingAddress;
import app.cart.interactor.SetShippingMethod;
import app.cart.interactor.SetWalletDetailsOnCart;
import app.cart.interactor.UpdateCartItem;
import app.cart.interactor.DeletePaymentCard;
import data.repository.ApiService;
import app.remote.ServiceApi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import app.core.AppInfo;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.ajo.interactor.FetchPushPreference;
import app.ajo.interactor.GetECIDStatus;
import app.ajo.interactor.ProfileStitching;
import app.ajo.interactor.ProfileUnStitching;
import app.ajo.interactor.UpdateProfileStitching;
import app.core.EventRelay;
import app.logging.EventSink;
import featureflag.FeatureFlagSource;
import featureflag.FeatureFlagUseCase;
import app.featureflag.FeatureFlagRepository;
import javax.inject.Provider;
import app.location2.ZipCodeProvider;
import app.logging.Reporter;
import toolbar.MessageStore;
import app.reward.repository2.RewardRepository;
import pharmacy.rx.SubmitNotificationDisplayedStatus;
import pharmacy.rx.PharmacyFlows;
import pharmacy.rx.RxApiDataManager;
import pharmacy.rx.RxPrescriptionRepository;
import app.refill.PickupStoreManager;
import app.preferences.InMartTokenStore;
import app.preferences.PreferenceManager;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.remote.AppSessionManager;
import retrofit2.Retrofit;
import reward.interactor.GetClippedCoupons;
import reward.interactor.GetPointsTransactionHistory;
import reward.interactor.GetPointsTransactionHistoryDetails;
import reward.interactor.GetRewardTransactionHistory;
import app.rewards.bonuscash.AddRewardsAccount;
import app.auth.session.AuthenticateUserOnSessionUpdate;
import shop.interactor.ClipProductCoupon;
import shop.interactor.CreateProductReview;
import shop.interactor.GetProductCoupon;
import shop.interactor.GetProductDetails;
import shop.interactor.GetProductReviews;
import shop.interactor.GetShopCategories;
import shop.interactor.SearchProductsInteractor;
import shop.interactor.SubCategoriesInteractor;
import api.RewardsApi;
import app.signup.AuthEventHandler;
import app.signup.SignInOrSignUpInApp;
import signup.SignupFlow;
import app.startup.CheckUpdate;
import app.startup.RefreshStartUpDetails;
import app.startup.StartUpRepository;
import store.interactor.GetStores;
import stores.StoreRepository;
import app.logging.Reporter;
import app.logging.EventSink;

// Registers a provider for every view model, keyed by the view model's class name.
public final class ViewModelFactoryImpl extends BaseLinkComponent {

    /**
     * Source of every shared dependency used below. Each SwitchingProvider built in the
     * constructor also receives this same object as its component argument, so inside get() the
     * expressions component and factory.singletonImpl name one instance and are used
     * interchangeably.
     */
    public final EldeNexComponent singletonImpl;

    /**
     * The one handle given to every view model and interactor here that takes a SavedStateHandle.
     * getSavedStateHandle returns this field unchanged, so every view model built through one
     * factory instance is handed the same handle object.
     */
    public final SavedStateHandle savedStateHolder;

    /**
     * Each provider field receives a fixed index in the constructor and is published under one
     * class-name key in getHiltViewModelMap. The fields are declared with the raw
     * SwitchingProvider type, so nothing at compile time ties a field to the class its case
     * builds; only the index and the map key do.
     */
    public final SwitchingProvider acrViewModelProvider;
    public final SwitchingProvider accountVerificationCodeViewModelProvider;
    public final SwitchingProvider accountVerificationOptionsViewModelProvider;
    public final SwitchingProvider addRewardsViewModelProvider;
    public final SwitchingProvider authenticationViewModelProvider;
    public final SwitchingProvider baseViewModelProvider;
    public final SwitchingProvider careReminderViewModelProvider;
    public final SwitchingProvider careRemindersViewModelProvider;
    public final SwitchingProvider cartViewModelProvider;
    public final SwitchingProvider catalogSearchResultViewModelProvider;
    public final SwitchingProvider changePaymentViewModelProvider;
    public final SwitchingProvider checkoutViewModelProvider;
    public final SwitchingProvider couponDetailsViewModelProvider;
    public final SwitchingProvider createUbaAccountViewModelProvider;
    public final SwitchingProvider editPaymentDetailsViewModelProvider;
    public final SwitchingProvider fingerPrintSetupViewModelProvider;
    /**
     * Index 16, published under the logic.fingerprint class name. The field above, index 15,
     * serves the feature.authentication class of the same simple name; only the package part of
     * the key separates them.
     */
    public final SwitchingProvider logicFingerPrintSetupViewModelProvider;
    public final SwitchingProvider guestSignInViewModelProvider;
    public final SwitchingProvider homeFragmentViewModelProvider;
    public final SwitchingProvider homeMoreViewModelProvider;
    public final SwitchingProvider infoViewModelProvider;
    public final SwitchingProvider linkFamilyMemberViewModelProvider;
    public final SwitchingProvider linkPharmacyConsentViewModelProvider;
    public final SwitchingProvider valreZoViewModelProvider;
    public final SwitchingProvider localStoreViewModelProvider;
    public final SwitchingProvider locationAccessViewModelProvider;
    public final SwitchingProvider mainActivityViewModelProvider;
    public final SwitchingProvider mainFragmentViewModelProvider;
    public final SwitchingProvider zalvaZoMembersViewModelProvider;
    public final SwitchingProvider morePageViewModelProvider;
    public final SwitchingProvider moreSettingsViewModelProvider;
    /**
     * Index 31 builds nothing of its own: its case calls logicMoreViewModelProvider.get() on the
     * next field. That works because both fields are assigned in the constructor before any
     * provider can be asked for a value.
     */
    public final SwitchingProvider moreViewModelProvider;
    public final SwitchingProvider logicMoreViewModelProvider;
    public final SwitchingProvider onBoardingPageViewModelProvider;
    public final SwitchingProvider onboardingViewModelProvider;
    public final SwitchingProvider orderConfirmationViewModelProvider;
    public final SwitchingProvider passwordCreateViewModelProvider;
    public final SwitchingProvider passwordRecoveryViewModelProvider;
    public final SwitchingProvider passwordResetSubmitViewModelProvider;
    public final SwitchingProvider passwordResetViewModelProvider;
    public final SwitchingProvider passwordViewModelProvider;
    public final SwitchingProvider payPalViewModelProvider;
    public final SwitchingProvider paymentDetailsViewModelProvider;
    public final SwitchingProvider pharmacySignupViewModelProvider;
    /**
     * Index 44 builds the no-argument feature.pharmacy.fragment PharmacyViewModel, while the next
     * field, index 45, builds the logic.pharmacy PharmacyViewModel with fifteen constructor
     * arguments.
     */
    public final SwitchingProvider pharmacyViewModelProvider;
    public final SwitchingProvider logicPharmacyViewModelProvider;
    public final SwitchingProvider placeOrderViewModelProvider;
    public final SwitchingProvider pointsHistoryViewModelProvider;
    public final SwitchingProvider privacyViewModelProvider;
    public final SwitchingProvider productDetailsViewModelProvider;
    public final SwitchingProvider productReviewFormViewModelProvider;
    public final SwitchingProvider productReviewsViewModelProvider;
    public final SwitchingProvider pushNotificationViewModelProvider;
    public final SwitchingProvider pushNotificationsViewModelProvider;
    public final SwitchingProvider pharmacyFamilyRegistrationViewModelProvider;
    public final SwitchingProvider refillViewModelProvider;
    public final SwitchingProvider resetPasswordSuccessViewModelProvider;
    public final SwitchingProvider rewardHistoryViewModelProvider;
    public final SwitchingProvider rewardsFragmentViewModelProvider;
    public final SwitchingProvider rewardsViewModelProvider;
    public final SwitchingProvider rxByNumberViewModelProvider;
    public final SwitchingProvider rxDetailsViewModelProvider;
    public final SwitchingProvider rxLinkedAccountsViewModelProvider;
    public final SwitchingProvider rxLinkedFamilyAccountsViewModelProvider;
    public final SwitchingProvider rxMyPrescriptionViewModelProvider;
    public final SwitchingProvider rxReceiptDetailViewModelProvider;
    public final SwitchingProvider rxReceiptViewModelProvider;
    public final SwitchingProvider rxReviewViewModelProvider;
    public final SwitchingProvider rxTransferReviewViewModelProvider;
    public final SwitchingProvider rxTransferViewModelProvider;
    public final SwitchingProvider searchByAddressViewModelProvider;
    public final SwitchingProvider settingsDetailViewModelProvider;
    public final SwitchingProvider settingsViewModelProvider;
    public final SwitchingProvider shippingDetailsViewModelProvider;
    public final SwitchingProvider shopHomeViewModelProvider;
    public final SwitchingProvider signInEmailViewModelProvider;
    public final SwitchingProvider signInOptionViewModelProvider;
    public final SwitchingProvider signInPasswordViewModelProvider;
    public final SwitchingProvider splashViewModelProvider;
    public final SwitchingProvider storeDetailsViewModelProvider;
    public final SwitchingProvider storeSelectorViewModelProvider;
    public final SwitchingProvider upcOfferByScanViewModelProvider;
    public final SwitchingProvider walletViewModelProvider;
    public final SwitchingProvider webviewCacheViewModelProvider;
    public final SwitchingProvider webviewViewModelProvider;
    public final SwitchingProvider weeklyAdViewModelProvider;

    /**
     * Stores the component and the handle, then creates 86 providers. Each provider receives this
     * before construction finishes, but no provider's get() is called inside the constructor, so
     * none can observe a field that is not yet assigned.
     */
    public ViewModelFactoryImpl(EldeNexComponent singletonImpl, ViewModelCImpl viewModelCImpl,
            SavedStateHandle savedStateHolder) {

        // Assigned before the providers so that both fields are set by the time any get() reads
        // them through its factory reference.
        this.singletonImpl = singletonImpl;
        this.savedStateHolder = savedStateHolder;

        // Index n here must equal case n in SwitchingProvider.get(). For example, index 0 reaches
        // case 0, which builds an ACRViewModel, and the ACRViewModel key in getHiltViewModelMap
        // maps to this field. Indices run from 0 to 85 with no gaps, one per field.
        acrViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 0);
        accountVerificationCodeViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 1);
        accountVerificationOptionsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 2);
        addRewardsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 3);
        authenticationViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 4);
        baseViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 5);
        careReminderViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 6);
        careRemindersViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 7);
        cartViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 8);
        catalogSearchResultViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 9);
        changePaymentViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 10);
        checkoutViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 11);
        couponDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 12);
        createUbaAccountViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 13);
        editPaymentDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 14);
        fingerPrintSetupViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 15);
        logicFingerPrintSetupViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 16);
        guestSignInViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 17);
        homeFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 18);
        homeMoreViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 19);
        infoViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 20);
        linkFamilyMemberViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 21);
        linkPharmacyConsentViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 22);
        valreZoViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 23);
        localStoreViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 24);
        locationAccessViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 25);
        mainActivityViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 26);
        mainFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 27);
        zalvaZoMembersViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 28);
        morePageViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 29);
        moreSettingsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 30);
        moreViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 31);
        logicMoreViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 32);
        onBoardingPageViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 33);
        onboardingViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 34);
        orderConfirmationViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 35);
        passwordCreateViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 36);
        passwordRecoveryViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 37);
        passwordResetSubmitViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 38);
        passwordResetViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 39);
        passwordViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 40);
        payPalViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 41);
        paymentDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 42);
        pharmacySignupViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 43);
        pharmacyViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 44);
        logicPharmacyViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 45);
        placeOrderViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 46);
        pointsHistoryViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 47);
        privacyViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 48);
        productDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 49);
        productReviewFormViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 50);
        productReviewsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 51);
        pushNotificationViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 52);
        pushNotificationsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 53);
        pharmacyFamilyRegistrationViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 54);
        refillViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 55);
        resetPasswordSuccessViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 56);
        rewardHistoryViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 57);
        rewardsFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 58);
        rewardsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 59);
        rxByNumberViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 60);
        rxDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 61);
        rxLinkedAccountsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 62);
        rxLinkedFamilyAccountsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 63);
        rxMyPrescriptionViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 64);
        rxReceiptDetailViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 65);
        rxReceiptViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 66);
        rxReviewViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 67);
        rxTransferReviewViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 68);
        rxTransferViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 69);
        searchByAddressViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 70);
        settingsDetailViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 71);
        settingsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 72);
        shippingDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 73);
        shopHomeViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 74);
        signInEmailViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 75);
        signInOptionViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 76);
        signInPasswordViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 77);
        splashViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 78);
        storeDetailsViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 79);
        storeSelectorViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 80);
        upcOfferByScanViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 81);
        walletViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 82);
        webviewCacheViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 83);
        webviewViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 84);
        // Last index, 85. Every case from 0 through 85 exists in get(), and a provider built with
        // any other index would fall through to the default branch and throw AssertionError.
        weeklyAdViewModelProvider = new SwitchingProvider<>(singletonImpl, this, 85);
    }

    /**
     * Builds a new GetAuthStatus around authenticationRepositoryProvider.get() on every call.
     * Nothing is cached here, so a view model that receives a GetAuthStatus directly and also
     * through SignupFlow or PharmacyFlows holds two separate GetAuthStatus objects. They share
     * only what the provider returns.
     */
    public final GetAuthStatus createOrderProvider() {
        return new GetAuthStatus(singletonImpl.authenticationRepositoryProvider.get());
    }

    /**
     * The provider fields and the builder are raw types, so this map of Class to Provider of
     * ViewModel is assembled through unchecked conversions, which these suppressions silence.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final java.util.Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Sized for 86 entries: the number of put calls below and of provider indices 0 through
        // 85. Adding a view model means adding a field, a constructor assignment with the next
        // index, a case in get() and a put here.
        MapBuilder builder = MapBuilder.newMapBuilder(86);
        // Keys are fully qualified class-name strings. A key that differs from the class's real
        // name leaves that class with no entry, so a lookup by that class finds nothing in this
        // map even though its provider exists.
        builder.put("com.eldenex.feature.pharmacy.viewmodel.ACRViewModel", acrViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel", accountVerificationCodeViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel", accountVerificationOptionsViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel", addRewardsViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel", authenticationViewModelProvider);
        builder.put("com.eldenex.logic.BaseViewModel", baseViewModelProvider);
        builder.put("com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel", careReminderViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.CareRemindersViewModel", careRemindersViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.CartViewModel", cartViewModelProvider);
        builder.put("com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel", catalogSearchResultViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel", changePaymentViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.CheckoutViewModel", checkoutViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.CouponDetailsViewModel", couponDetailsViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel", createUbaAccountViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel", editPaymentDetailsViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel", fingerPrintSetupViewModelProvider);
        // Two classes share the simple name FingerPrintSetupViewModel. Index 15 builds the
        // feature.authentication one from the handle and a SaveEventInteractor, and index 16
        // builds the logic.fingerprint one from a MessageStore.
        builder.put("com.eldenex.logic.fingerprint.FingerPrintSetupViewModel", logicFingerPrintSetupViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.GuestSignInViewModel", guestSignInViewModelProvider);
        builder.put("com.eldenex.logic.home.HomeFragmentViewModel", homeFragmentViewModelProvider);
        builder.put("com.eldenex.logic.home.HomeMoreViewModel", homeMoreViewModelProvider);
        builder.put("com.eldenex.logic.more.InfoViewModel", infoViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel", linkFamilyMemberViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel", linkPharmacyConsentViewModelProvider);
        builder.put("com.eldenex.logic.shop.ValreZoViewModel", valreZoViewModelProvider);
        builder.put("com.eldenex.logic.localriteaid.LocalStoreViewModel", localStoreViewModelProvider);
        builder.put("com.eldenex.logic.home.LocationAccessViewModel", locationAccessViewModelProvider);
        builder.put("com.eldenex.logic.MainActivityViewModel", mainActivityViewModelProvider);
        builder.put("com.eldenex.logic.home.MainFragmentViewModel", mainFragmentViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel", zalvaZoMembersViewModelProvider);
        builder.put("com.eldenex.logic.home.MorePageViewModel", morePageViewModelProvider);
        builder.put("com.eldenex.logic.profile.MoreSettingsViewModel", moreSettingsViewModelProvider);
        builder.put("com.eldenex.feature.more.viewmodel.MoreViewModel", moreViewModelProvider);
        // Both MoreViewModel keys end in an instance built by case 32: the feature.more key
        // reaches index 31, whose case returns logicMoreViewModelProvider.get().
        builder.put("com.eldenex.logic.more.MoreViewModel", logicMoreViewModelProvider);
        builder.put("com.eldenex.logic.onboarding.OnBoardingPageViewModel", onBoardingPageViewModelProvider);
        builder.put("com.eldenex.logic.onboarding.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel", orderConfirmationViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel", passwordCreateViewModelProvider);
        builder.put("com.eldenex.logic.signup.PasswordRecoveryViewModel", passwordRecoveryViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.PasswordResetSubmitViewModel", passwordResetSubmitViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel", passwordResetViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.PasswordViewModel", passwordViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.PayPalViewModel", payPalViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel", paymentDetailsViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel", pharmacySignupViewModelProvider);
        builder.put("com.eldenex.feature.pharmacy.fragment.PharmacyViewModel", pharmacyViewModelProvider);
        // The two PharmacyViewModel keys map to different indices: 44, which builds with no
        // arguments, and 45, which builds with the full pharmacy dependency set.
        builder.put("com.eldenex.logic.pharmacy.PharmacyViewModel", logicPharmacyViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel", placeOrderViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.PointsHistoryViewModel", pointsHistoryViewModelProvider);
        builder.put("com.eldenex.logic.more.PrivacyViewModel", privacyViewModelProvider);
        builder.put("com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel", productDetailsViewModelProvider);
        builder.put("com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel", productReviewFormViewModelProvider);
        builder.put("com.eldenex.feature.shop.app.viewmodel.ProductReviewsViewModel", productReviewsViewModelProvider);
        builder.put("com.eldenex.feature.more.viewmodel.PushNotificationViewModel", pushNotificationViewModelProvider);
        builder.put("com.eldenex.logic.more.PushNotificationsViewModel", pushNotificationsViewModelProvider);
        builder.put("com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel", pharmacyFamilyRegistrationViewModelProvider);
        builder.put("com.eldenex.logic.refill.RefillViewModel", refillViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.ResetPasswordSuccessViewModel", resetPasswordSuccessViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.RewardHistoryViewModel", rewardHistoryViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel", rewardsFragmentViewModelProvider);
        builder.put("com.eldenex.logic.bonuscash.RewardsViewModel", rewardsViewModelProvider);
        builder.put("com.eldenex.logic.refill.RxByNumberViewModel", rxByNumberViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.RxDetailsViewModel", rxDetailsViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel", rxLinkedAccountsViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel", rxLinkedFamilyAccountsViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel", rxMyPrescriptionViewModelProvider);
        builder.put("com.eldenex.logic.refill.RxReceiptDetailViewModel", rxReceiptDetailViewModelProvider);
        builder.put("com.eldenex.logic.refill.RxReceiptViewModel", rxReceiptViewModelProvider);
        builder.put("com.eldenex.logic.refill.RxReviewViewModel", rxReviewViewModelProvider);
        builder.put("com.eldenex.logic.refill.RxTransferReviewViewModel", rxTransferReviewViewModelProvider);
        builder.put("com.eldenex.logic.pharmacy.RxTransferViewModel", rxTransferViewModelProvider);
        builder.put("com.eldenex.logic.home.SearchByAddressViewModel", searchByAddressViewModelProvider);
        builder.put("com.eldenex.logic.profile.SettingsDetailViewModel", settingsDetailViewModelProvider);
        builder.put("com.eldenex.logic.more.SettingsViewModel", settingsViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel", shippingDetailsViewModelProvider);
        builder.put("com.eldenex.feature.shop.app.viewmodel.ShopHomeViewModel", shopHomeViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.SignInEmailViewModel", signInEmailViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel", signInOptionViewModelProvider);
        builder.put("com.eldenex.feature.authentication.viewmodel.SignInPasswordViewModel", signInPasswordViewModelProvider);
        builder.put("com.eldenex.android.onboarding.splash.SplashViewModel", splashViewModelProvider);
        builder.put("com.eldenex.logic.localriteaid.StoreDetailsViewModel", storeDetailsViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.StoreSelectorViewModel", storeSelectorViewModelProvider);
        builder.put("com.eldenex.logic.shop.UpcOfferByScanViewModel", upcOfferByScanViewModelProvider);
        builder.put("com.eldenex.feature.cart.viewmodel.WalletViewModel", walletViewModelProvider);
        builder.put("com.eldenex.logic.profile.WebviewCacheViewModel", webviewCacheViewModelProvider);
        builder.put("com.eldenex.logic.profile.WebviewViewModel", webviewViewModelProvider);
        builder.put("com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel", weeklyAdViewModelProvider);
        // Wraps the string-keyed map so callers can look up by Class. Dagger's LazyClassKeyMap
        // matches a requested Class against the stored strings by its name, so the view model
        // classes do not have to be loaded just to build the map.
        return LazyClassKeyMap.of(builder.build());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() is immutable, so a caller that tries to add to the result gets
        // UnsupportedOperationException.
        return java.util.Collections.emptyMap();
    }

    /**
     * No release work is needed: the factory holds only final references and providers, and those
     * providers keep no instance they have built.
     */
    public final void onCleared() {
    }

    /**
     * Builds a GetProductDetails from the cart provider, the token provider and a fresh
     * AepEventForwarder. Helpers like this one are static and take the factory as an argument, so
     * SwitchingProvider.get() can call them through its own factory reference. Case 49 uses this
     * helper.
     */
    public static GetProductDetails createGetProductDetails(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetProductDetails(viewModelFactoryImpl.singletonImpl.cartProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Same cart and token sources as createGetProductDetails, without a forwarder. Case 51 is the
     * only caller.
     */
    public static GetProductReviews createGetProductReviews(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetProductReviews(viewModelFactoryImpl.singletonImpl.cartProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Fetches the family repository (a CartRemoteSource from logoutRepositoryProvider), fresh
     * request params and a fresh forwarder. It then passes them in the constructor's order,
     * forwarder, params, repository, which differs from the fetch order; the typed locals keep
     * that positional mapping readable.
     */
    public static LinkAdultAccount createLinkAdultAccount(ViewModelFactoryImpl viewModelFactoryImpl) {
        CartRemoteSource familyRepository = viewModelFactoryImpl.singletonImpl.logoutRepositoryProvider.get();
        AnalyticsEventForwarder requestParams = viewModelFactoryImpl.createRequestParams();
        AepEventForwarder aepEventForwarder = viewModelFactoryImpl.createSavedStateHandle();
        return new LinkAdultAccount(aepEventForwarder, requestParams, familyRepository);
    }

    /**
     * Same three sources as createLinkAdultAccount, in the same constructor order. Case 21 calls
     * both helpers, so the resulting LinkFamilyMemberViewModel holds two separate
     * AnalyticsEventForwarder and AepEventForwarder pairs, plus a third forwarder of its own.
     */
    public static LinkMinorAccount createLinkMinorAccount(ViewModelFactoryImpl viewModelFactoryImpl) {
        CartRemoteSource familyRepository = viewModelFactoryImpl.singletonImpl.logoutRepositoryProvider.get();
        AepEventForwarder aepEventForwarder = viewModelFactoryImpl.createSavedStateHandle();
        AnalyticsEventForwarder requestParams = viewModelFactoryImpl.createRequestParams();
        return new LinkMinorAccount(aepEventForwarder, requestParams, familyRepository);
    }

    /**
     * Pairs the login repository with a new AnalyticsEventForwarder. Case 43 passes the result to
     * PharmacySignupViewModel next to a PrescriptionLabelConnect built from the same two sources.
     */
    public static GetConnectPharmacyVerificationOptions createGetConnectPharmacyVerificationOptions(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetConnectPharmacyVerificationOptions(viewModelFactoryImpl.singletonImpl.loginRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Combines the login repository, request params and a forwarder. Case 36 is the caller, with
     * PasswordCreateViewModel also receiving the shared handle.
     */
    public static ResetPasswordInteractor createResetPasswordInteractor(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new ResetPasswordInteractor(viewModelFactoryImpl.singletonImpl.loginRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Reads from the reward repository provider and attaches a forwarder.
     * GetPointsTransactionHistory below uses the same pair.
     */
    public static GetRewardTransactionHistory createGetRewardTransactionHistory(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetRewardTransactionHistory(viewModelFactoryImpl.singletonImpl.rewardRepositoryProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Wraps whatever the component's createRAMobileServices() returns. Only case 48 uses it, for
     * PrivacyViewModel.
     */
    public static MoreRepository createMoreRepository(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new MoreRepository(viewModelFactoryImpl.singletonImpl.createRAMobileServices());
    }

    /**
     * Needs both the session store API and the token provider. Case 14 passes the result second to
     * EditPaymentDetailsViewModel.
     */
    public static GetStatesAndLastCart createGetStatesAndLastCart(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetStatesAndLastCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    public static SubCategoriesInteractor createSubCategoriesInteractor(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SubCategoriesInteractor(viewModelFactoryImpl.singletonImpl.cartProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Reads only the auth repository. Case 27 is the caller.
     */
    public static GetAuthSession createGetAuthSession(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetAuthSession(viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get());
    }

    /**
     * Reads only the session store API. Case 11 passes it to CheckoutViewModel.
     */
    public static GetPaymentMethods createGetPaymentMethods(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetPaymentMethods(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get());
    }

    /**
     * Returns a FeatureFlagSource that wraps the component's FeatureFlagRepository.
     * createFeatureFlagUseCase below wraps the same repository in a FeatureFlagUseCase, so each
     * view model receives whichever wrapper type its constructor declares, and some take the raw
     * repository from the provider directly.
     */
    public static FeatureFlagSource createFeatureFlagRepository(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new FeatureFlagSource(viewModelFactoryImpl.singletonImpl.featureFlagRepositoryProvider.get());
    }

    /**
     * A new FeatureFlagUseCase per call, over the same repository provider as
     * createFeatureFlagRepository. It is used by cases 2, 8, 35, 46, 49 and 58.
     */
    public static FeatureFlagUseCase createFeatureFlagUseCase(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new FeatureFlagUseCase(viewModelFactoryImpl.singletonImpl.featureFlagRepositoryProvider.get());
    }

    /**
     * A new PayPalRepository wraps the session store API. Case 41 is the only caller.
     */
    public static PayPalRepository createPayPalRepository(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new PayPalRepository(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get());
    }

    /**
     * Takes four arguments: the session store API, a fresh forwarder, fresh request params and the
     * auth repository. It is built once per PlaceOrderViewModel in case 46.
     */
    public static PlaceOrder createPlaceOrder(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new PlaceOrder(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.createSavedStateHandle(), viewModelFactoryImpl.createRequestParams(), viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get());
    }

    /**
     * Pairs the login repository with request params. It is the first argument to
     * PharmacySignupViewModel in case 43.
     */
    public static PrescriptionLabelConnect createPrescriptionLabelConnect(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new PrescriptionLabelConnect(viewModelFactoryImpl.singletonImpl.loginRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Combines the auth repository, not the login repository, with request params. Case 17 builds
     * GuestSignInViewModel from this alone.
     */
    public static CouponQuickSignIn createCouponQuickSignIn(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CouponQuickSignIn(viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Reads the ajo provider and fresh request params. Cases 6, 48 and 72 use it; in cases 6 and
     * 72, ProfileStitching is built inline from the same two sources next to this value.
     */
    public static ProfileUnStitching createProfileUnStitching(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new ProfileUnStitching(viewModelFactoryImpl.singletonImpl.ajoProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Session store, token provider and a fresh forwarder. It is used only by case 8.
     */
    public static RemoveCartItem createRemoveCartItem(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new RemoveCartItem(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Session store and token provider, the same pair used by the apply, remove and update cart
     * helpers around it.
     */
    public static RemovePromoCodeFromCart createRemovePromoCode(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new RemovePromoCodeFromCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    public static RemoveRewardFromCart createRemoveReward(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new RemoveRewardFromCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Reads the cart provider, not the session store, with the token provider. Case 9 pairs it
     * with the SubCategoriesInteractor from the same sources.
     */
    public static SearchProductsInteractor createSearchProducts(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SearchProductsInteractor(viewModelFactoryImpl.singletonImpl.cartProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Reads only the auth repository. Case 15 passes it to the feature.authentication
     * FingerPrintSetupViewModel.
     */
    public static SaveEventInteractor createSaveEventInteractor(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SaveEventInteractor(viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get());
    }

    /**
     * Returns a GetSavedCards over the session store API. Case 8 passes it as the last of
     * CartViewModel's seventeen arguments.
     */
    public static GetSavedCards createGetCartSummary(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetSavedCards(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get());
    }

    /**
     * Reads from the logout repository provider, the same source that supplies the family
     * repository elsewhere. Case 1 passes it as the saveAccountInteractor argument.
     */
    public static SaveRecordInteractor createSaveRecordInteractor(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SaveRecordInteractor(viewModelFactoryImpl.singletonImpl.logoutRepositoryProvider.get());
    }

    /**
     * Takes five arguments, including the payment gateway provider, which only this helper and
     * createAddNewCreditCard read. Case 42 is the caller.
     */
    public static SetPaymentDetailsOnCart createSetPaymentDetails(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SetPaymentDetailsOnCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.paymentGatewayProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get(), viewModelFactoryImpl.createSavedStateHandle(), viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get());
    }

    public static SetShippingMethod createSetShippingMethod(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new SetShippingMethod(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Builds a sign-in flow: the auth repository is wrapped into a MultiActionInteractor, then an
     * AuthEventInteractor, then an AuthEventHandler. The handler, a new GetAuthStatus and a new
     * SignInOrSignUpInApp go into SignupFlow as status, handler, sign-in. createAddRewardsAccount
     * and createPharmacyFlows assemble the same three parts for their own types.
     */
    public static SignupFlow createSignupFlow(ViewModelFactoryImpl viewModelFactoryImpl) {
        SignInOrSignUpInApp signInOrSignUpInApp = viewModelFactoryImpl.createCartLoader();
        GetAuthStatus authorizeOrder = viewModelFactoryImpl.createOrderProvider();
        AppSessionManager authRepository = viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get();
        // The wrapper chain is rebuilt on each call, so two SignupFlow objects never share a
        // MultiActionInteractor, even when the auth repository provider hands back the same
        // repository.
        MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
        AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
        AuthEventHandler authEventHandler = new AuthEventHandler(authEventInteractor);
        return new SignupFlow(authorizeOrder, authEventHandler, signInOrSignUpInApp);
    }

    /**
     * Static form of createSavedStateHandle(), used in get() where only the factory reference is
     * at hand. Each call yields a new AepEventForwarder.
     */
    public static AepEventForwarder getAepEventForwarder(ViewModelFactoryImpl viewModelFactoryImpl) {
        return viewModelFactoryImpl.createSavedStateHandle();
    }

    /**
     * Returns a new SignInOrSignUpInApp assembled from six sources: the account manager, the
     * component's session repository, mobile services, the local data cache, the fingerprint
     * store, and a fresh forwarder. The three flow helpers, createAuthenticateUserOnSessionUpdate
     * and case 32 all call this.
     */
    public final SignInOrSignUpInApp createCartLoader() {

        return new SignInOrSignUpInApp(singletonImpl.accountManagerProvider.get(),
                EldeNexComponent.createSessionRepository(singletonImpl), singletonImpl.createRAMobileServices(),
                singletonImpl.localDataCacheProvider.get(), singletonImpl.fingerprintStoreProvider.get(),
                createSavedStateHandle());
    }

    /**
     * Returns the stored handle itself, so it is the same object that cases reading
     * factory.savedStateHolder directly receive.
     */
    public static SavedStateHandle getSavedStateHandle(ViewModelFactoryImpl viewModelFactoryImpl) {
        return viewModelFactoryImpl.savedStateHolder;
    }

    /**
     * Session store and a fresh forwarder. The checkout payment analytics helper below uses the
     * same two sources, and case 8 receives both.
     */
    public static CheckoutStartAnalytics createCheckoutStartAnalytics(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CheckoutStartAnalytics(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Session store plus the payment gateway. Case 42 passes it as PaymentDetailsViewModel's last
     * argument.
     */
    public static AddNewCreditCardForCustomer createAddNewCreditCard(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new AddNewCreditCardForCustomer(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.paymentGatewayProvider.get());
    }

    /**
     * Reminder provider plus request params. Cases 6, 7 and 67 each call this, so each of those
     * view models gets its own instance.
     */
    public static UpdateCareOpportunityAction createUpdateCareOpportunity(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new UpdateCareOpportunityAction(viewModelFactoryImpl.singletonImpl.reminderProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Builds the same parts as createSignupFlow, an auth handler chain, a GetAuthStatus and a
     * SignInOrSignUpInApp, but for AddRewardsAccount. Cases 23, 59, 81 and 83 use it; case 23 also
     * builds a second AuthEventHandler of its own next to it.
     */
    public static AddRewardsAccount createAddRewardsAccount(ViewModelFactoryImpl viewModelFactoryImpl) {
        SignInOrSignUpInApp signInOrSignUpInApp = viewModelFactoryImpl.createCartLoader();
        AppSessionManager authRepository = viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get();
        MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
        AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
        AuthEventHandler authEventHandler = new AuthEventHandler(authEventInteractor);
        GetAuthStatus authorizeOrder = viewModelFactoryImpl.createOrderProvider();
        return new AddRewardsAccount(authorizeOrder, authEventHandler, signInOrSignUpInApp);
    }

    /**
     * Session store and token provider; only case 8 uses it.
     */
    public static UpdateCartItem createUpdateCartItem(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new UpdateCartItem(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Session store and token provider; case 8 pairs it with the promo-removal helper built from
     * the same sources.
     */
    public static ApplyPromoCodeToCart createApplyPromoCode(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new ApplyPromoCodeToCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Returns a DeletePaymentCard. Its constructor takes the token provider, the auth repository
     * and then the API service, the reverse of the fetch order, so the typed locals carry the
     * positional mapping. createGetCustomer below follows the same shape for GetCheckoutDetails.
     */
    public static DeletePaymentCard createUpdateCreditCard(ViewModelFactoryImpl viewModelFactoryImpl) {
        EldeNexComponent singletonImpl = viewModelFactoryImpl.singletonImpl;
        ApiService serviceApi = singletonImpl.sessionStoreProvider.get();
        Reporter tokenProvider = singletonImpl.tokenProvider.get();
        AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
        return new DeletePaymentCard(tokenProvider, authRepository, serviceApi);
    }

    /**
     * Session store and token provider; case 8 pairs it with the reward-removal helper.
     */
    public static ApplyRewardToCart createApplyReward(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new ApplyRewardToCart(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Combines a new SignInOrSignUpInApp, a new GetAuthStatus and the account manager. Case 27
     * passes it next to a PharmacyFlows, which builds its own copies of the first two.
     */
    public static AuthenticateUserOnSessionUpdate createAuthenticateUserOnSessionUpdate(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new AuthenticateUserOnSessionUpdate(viewModelFactoryImpl.createCartLoader(), viewModelFactoryImpl.createOrderProvider(), viewModelFactoryImpl.singletonImpl.accountManagerProvider.get());
    }

    /**
     * Login repository plus request params. Case 1 passes it to AccountVerificationCodeViewModel.
     */
    public static VerifyPasswordResetCodeInteractor createVerifyPasswordResetCode(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new VerifyPasswordResetCodeInteractor(viewModelFactoryImpl.singletonImpl.loginRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Reminder provider only. Case 6 is the caller.
     */
    public static CareReminderCadence createCareReminderCadence(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CareReminderCadence(viewModelFactoryImpl.singletonImpl.reminderProvider.get());
    }

    /**
     * Reads the Google Pay wallet manager provider in addition to the session store, token
     * provider and a forwarder. Only case 8 calls it.
     */
    public static GetCheckoutInfo createGetCheckoutInfo(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetCheckoutInfo(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.singletonImpl.googlePayWalletManagerProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    public static CheckoutPaymentAnalytics createCheckoutPaymentAnalytics(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CheckoutPaymentAnalytics(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Wraps the start-up repository. Case 27 uses it, while cases 26 and 45 wrap the same
     * repository in RefreshStartUpDetails instead.
     */
    public static CheckUpdate createCheckUpdate(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CheckUpdate(viewModelFactoryImpl.singletonImpl.startUpRepositoryProvider.get());
    }

    /**
     * This is the shop.interactor ClipProductCoupon, built from the cart store provider, token
     * provider and a forwarder. Cases 12 and 85 build a different reward.interactor
     * ClipProductCoupon from the coupon repository alone.
     */
    public static ClipProductCoupon createClipProductCoupon(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new ClipProductCoupon(viewModelFactoryImpl.singletonImpl.cartStoreProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    /**
     * Same assembly as createSignupFlow, producing PharmacyFlows. Cases 27, 45, 62, 72 and 83 call
     * it, so each of those view models owns a separate handler chain.
     */
    public static PharmacyFlows createPharmacyFlows(ViewModelFactoryImpl viewModelFactoryImpl) {
        SignInOrSignUpInApp signInOrSignUpInApp = viewModelFactoryImpl.createCartLoader();
        AppSessionManager authRepository = viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get();
        MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
        AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
        AuthEventHandler authEventHandler = new AuthEventHandler(authEventInteractor);
        GetAuthStatus authorizeOrder = viewModelFactoryImpl.createOrderProvider();
        return new PharmacyFlows(authorizeOrder, authEventHandler, signInOrSignUpInApp);
    }

    /**
     * Cart provider plus token provider. Case 50 is the caller.
     */
    public static CreateProductReview createCreateProductReview(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CreateProductReview(viewModelFactoryImpl.singletonImpl.cartProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Reads both the login and the auth repositories, plus request params. Case 13 is the caller.
     */
    public static CreateUbaAccount createCreateUbaAccount(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new CreateUbaAccount(viewModelFactoryImpl.singletonImpl.loginRepositoryProvider.get(), viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Reminder provider plus request params. Only case 6 calls it.
     */
    public static DeleteCareOpportunity createDeleteCareOpportunity(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new DeleteCareOpportunity(viewModelFactoryImpl.singletonImpl.reminderProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Returns an UpdateCreditCard built from the session store API only. Case 14 passes it as the
     * fifth constructor argument.
     */
    public static UpdateCreditCard createDeletePaymentCard(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new UpdateCreditCard(viewModelFactoryImpl.singletonImpl.sessionStoreProvider.get());
    }

    /**
     * Reminder provider only. It is used only by case 6.
     */
    public static EnrollNinetyDaysRefillAction createEnrollNinetyDaysRefill(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new EnrollNinetyDaysRefillAction(viewModelFactoryImpl.singletonImpl.reminderProvider.get());
    }

    /**
     * Reads the signup repository provider, which no other helper uses, plus request params. Case
     * 3 is the caller.
     */
    public static EnrollRewardsAccount createEnrollRewardsAccount(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new EnrollRewardsAccount(viewModelFactoryImpl.singletonImpl.signupRepositoryProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Reads the ajo provider with request params. Cases 6, 48 and 72 use it.
     */
    public static GetECIDStatus createGetEcidStatus(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetECIDStatus(viewModelFactoryImpl.singletonImpl.ajoProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Reward repository plus a forwarder. Case 47 pairs it with the details helper below, which
     * takes the repository alone.
     */
    public static GetPointsTransactionHistory createGetPointsTransactionHistory(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetPointsTransactionHistory(viewModelFactoryImpl.singletonImpl.rewardRepositoryProvider.get(), viewModelFactoryImpl.createSavedStateHandle());
    }

    public static GetPointsTransactionHistoryDetails createGetPointsTransactionHistoryDetails(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetPointsTransactionHistoryDetails(viewModelFactoryImpl.singletonImpl.rewardRepositoryProvider.get());
    }

    /**
     * Reads three providers: cart store, auth repository and token. Only case 49 calls it.
     */
    public static GetProductCoupon createGetProductCoupon(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new GetProductCoupon(viewModelFactoryImpl.singletonImpl.cartStoreProvider.get(), viewModelFactoryImpl.singletonImpl.authenticationRepositoryProvider.get(), viewModelFactoryImpl.singletonImpl.tokenProvider.get());
    }

    /**
     * Returns a GetCheckoutDetails with the same token, auth and service argument order as
     * createUpdateCreditCard. Cases 42 and 73 use it, whereas cases 10 and 46 build the separate
     * GetCustomer type inline from the session store and token provider.
     */
    public static GetCheckoutDetails createGetCustomer(ViewModelFactoryImpl viewModelFactoryImpl) {
        EldeNexComponent singletonImpl = viewModelFactoryImpl.singletonImpl;
        ApiService serviceApi = singletonImpl.sessionStoreProvider.get();
        AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
        Reporter tokenProvider = singletonImpl.tokenProvider.get();
        return new GetCheckoutDetails(tokenProvider, authRepository, serviceApi);
    }

    /**
     * Reads the ajo provider with request params, the same pair used by GetECIDStatus and
     * ProfileUnStitching.
     */
    public static FetchPushPreference createFetchPushPreference(ViewModelFactoryImpl viewModelFactoryImpl) {
        return new FetchPushPreference(viewModelFactoryImpl.singletonImpl.ajoProvider.get(), viewModelFactoryImpl.createRequestParams());
    }

    /**
     * Builds a new AnalyticsEventForwarder around tokenProvider.get() on each call. Every
     * interactor that takes request params therefore holds its own forwarder object.
     */
    public final AnalyticsEventForwarder createRequestParams() {
        return new AnalyticsEventForwarder(singletonImpl.tokenProvider.get());
    }

    /**
     * Returns a new AepEventForwarder around eventSinkProvider.get(). It does not touch
     * savedStateHolder; the handle comes only from the field or from getSavedStateHandle.
     */
    public final AepEventForwarder createSavedStateHandle() {

        return new AepEventForwarder(singletonImpl.eventSinkProvider.get());
    }

    // Builds the view model registered under this provider's index.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * For every provider the constructor builds, this is the same object as
         * factory.singletonImpl.
         */
        public final EldeNexComponent component;

        /**
         * Gives get() access to the shared handle, to the instance helpers, and to sibling
         * providers, which case 31 uses.
         */
        public final ViewModelFactoryImpl factory;

        /**
         * Fixed at construction, and selects the branch of get(). The constructor assigns 0
         * through 85.
         */
        public final int id;

        public SwitchingProvider(EldeNexComponent component, ViewModelFactoryImpl factory, int id) {
            this.component = component;
            this.factory = factory;
            this.id = id;
        }

        /**
         * Keeps no instance: each call runs its case again and returns a new view model with new
         * interactors. The (T) casts are unchecked, so because of erasure, an id paired with the
         * wrong expected type fails with ClassCastException where the caller uses the result, not
         * here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {

            // Branches in order of the constructor's indices, which follows the alphabetical order
            // of the provider field names.
            switch (id) {

                // ACRViewModel takes only a forwarder.
                case 0:
                    return (T) new ACRViewModel(getAepEventForwarder(factory));

                // Builds a SendVerificationCodeInteractor inline from the login repository and
                // fresh request params; case 2 builds its own in the same way. Other values come
                // from helpers, with the handle from getSavedStateHandle.
                case 1: {

                    SavedStateHandle savedStateHandle = getSavedStateHandle(factory);
                    VerifyPasswordResetCodeInteractor verifyPasswordResetCodeInteractor = createVerifyPasswordResetCode(factory);
                    ServiceApi sendVerificationCodeApi = factory.singletonImpl.loginRepositoryProvider.get();
                    AnalyticsEventForwarder sendVerificationCodeRequestParams = factory.createRequestParams();
                    SendVerificationCodeInteractor sendVerificationCodeInteractor = new SendVerificationCodeInteractor(sendVerificationCodeApi, sendVerificationCodeRequestParams);
                    SaveRecordInteractor saveAccountInteractor = createSaveRecordInteractor(factory);
                    AepEventForwarder aepEventForwarder = getAepEventForwarder(factory);

                    return (T) new AccountVerificationCodeViewModel(savedStateHandle, verifyPasswordResetCodeInteractor, sendVerificationCodeInteractor, saveAccountInteractor, aepEventForwarder);
                }

                // Passes the handle, an inline SendVerificationCodeInteractor, a
                // FeatureFlagUseCase and a forwarder, four arguments in that order.
                case 2: {
                    SavedStateHandle accountVerificationOptionsSavedState = getSavedStateHandle(factory);
                    ServiceApi accountVerificationOptionsApi = factory.singletonImpl.loginRepositoryProvider.get();
                    AnalyticsEventForwarder accountVerificationOptionsRequestParams = factory.createRequestParams();
                    SendVerificationCodeInteractor sendVerificationCode = new SendVerificationCodeInteractor(accountVerificationOptionsApi, accountVerificationOptionsRequestParams);
                    FeatureFlagUseCase featureFlagUseCase = createFeatureFlagUseCase(factory);
                    AepEventForwarder accountVerificationOptionsAepEventForwarder = getAepEventForwarder(factory);
                    return (T) new AccountVerificationOptionsViewModel(accountVerificationOptionsSavedState, sendVerificationCode, featureFlagUseCase, accountVerificationOptionsAepEventForwarder);
                }

                // AddRewardsViewModel receives the enroll interactor from the signup repository
                // and a forwarder.
                case 3:
                    return (T) new AddRewardsViewModel(createEnrollRewardsAccount(factory), getAepEventForwarder(factory));

                // AuthenticationViewModel needs only the shared handle.
                case 4:
                    return (T) new AuthenticationViewModel(getSavedStateHandle(factory));

                // BaseViewModel has a no-argument constructor, and this entry lets it be requested
                // through the map like any subclass.
                case 5:
                    return (T) new BaseViewModel();

                // Builds a CareReminderViewModel from thirteen arguments. The reminder provider is
                // read twice, once wrapped in MultiActionInteractor and once in
                // GetCareOpportunities, and each helper call adds its own request params.
                case 6: {
                    RefillService refillReminderService = factory.singletonImpl.reminderProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(refillReminderService);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    RefillService careOpportunityApi = singletonImpl.reminderProvider.get();
                    AnalyticsEventForwarder requestParams = factory.createRequestParams();
                    GetCareOpportunities getCareOpportunities = new GetCareOpportunities(careOpportunityApi, requestParams);
                    DeleteCareOpportunity deleteCareOpportunity = createDeleteCareOpportunity(factory);
                    CareReminderCadence careReminderCadence = createCareReminderCadence(factory);
                    UpdateCareOpportunityAction updateCareOpportunityAction = createUpdateCareOpportunity(factory);
                    EnrollNinetyDaysRefillAction enrollNinetyDaysRefill = createEnrollNinetyDaysRefill(factory);
                    GetECIDStatus getEcidStatus = createGetEcidStatus(factory);
                    // Both values come through static component accessors and are cast. If either
                    // provider returns an object of another type, the cast throws
                    // ClassCastException before the view model is built.
                    AuthService authorizeService = (AuthService) EldeNexComponent.getAjoRepositoryProvider(component).get();
                    SessionStore sessionStore = (SessionStore) EldeNexComponent.getAjoSessionStoreProvider(component).get();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    ProfileStitching profileStitching = new ProfileStitching(singletonImpl.ajoProvider.get(), factory.createRequestParams());
                    ProfileUnStitching profileUnStitching = createProfileUnStitching(factory);
                    AepEventForwarder aepEventForwarder = getAepEventForwarder(factory);
                    // Arguments follow the local order above: the refill interactor, five
                    // care-opportunity interactors, the ECID status, the two cast values, the flag
                    // source, stitching, unstitching and the forwarder.
                    return (T) new CareReminderViewModel(multiActionInteractor,
                            getCareOpportunities,
                            deleteCareOpportunity,
                            careReminderCadence,
                            updateCareOpportunityAction,
                            enrollNinetyDaysRefill,
                            getEcidStatus,
                            authorizeService,
                            sessionStore,
                            featureFlagSource,
                            profileStitching,
                            profileUnStitching,
                            aepEventForwarder);
                }

                // GetCareOpportunities is built from the same reminder and request-params sources
                // as in case 6. The account manager comes through a static accessor and is cast to
                // AccountManager.
                case 7: {
                    RefillService careReminderRepository = factory.singletonImpl.reminderProvider.get();
                    AnalyticsEventForwarder careReminderAnalyticsEventForwarder = factory.createRequestParams();
                    GetCareOpportunities careOpportunities = new GetCareOpportunities(careReminderRepository, careReminderAnalyticsEventForwarder);
                    AccountManager rxLinkedAccountsRepository = (AccountManager) EldeNexComponent.getAccountManagerProvider(component).get();
                    UpdateCareOpportunityAction updateCareOpportunity = createUpdateCareOpportunity(factory);
                    PreferenceManager sessionPreferenceManager = EldeNexComponent.createSessionRepository(component);
                    AepEventForwarder careReminderAepEventForwarder = getAepEventForwarder(factory);
                    return (T) new CareRemindersViewModel(careOpportunities, rxLinkedAccountsRepository, updateCareOpportunity, sessionPreferenceManager, careReminderAepEventForwarder);
                }

                // CartViewModel takes seventeen arguments. The update locals map to them by
                // position: update is the FeatureFlagUseCase, update2 the GetAuthStatus, update3
                // GetDeliveryOptions, update4 UpdateCartItem, update5 RemoveCartItem, and update6,
                // last, GetSavedCards.
                case 8: {
                    ApiService serviceApi = factory.singletonImpl.sessionStoreProvider.get();
                    GetCart getCart = new GetCart(serviceApi);
                    FeatureFlagUseCase update = createFeatureFlagUseCase(factory);
                    GetAuthStatus update2 = factory.createOrderProvider();
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService serviceApi1 = singletonImpl.sessionStoreProvider.get();
                    GetDeliveryOptions update3 = new GetDeliveryOptions(serviceApi1);
                    GetCheckoutInfo getCheckoutInfo = createGetCheckoutInfo(factory);
                    UpdateCartItem update4 = createUpdateCartItem(factory);
                    RemoveCartItem update5 = createRemoveCartItem(factory);
                    ApplyPromoCodeToCart applyPromoCodeToCart = createApplyPromoCode(factory);
                    RemovePromoCodeFromCart removePromoCodeFromCart = createRemovePromoCode(factory);
                    ApplyRewardToCart applyReward = createApplyReward(factory);
                    RemoveRewardFromCart removeReward = createRemoveReward(factory);
                    // CreatePayPalExpressToken is built inline from the session store and token
                    // provider; case 10 builds its own the same way.
                    ApiService service = singletonImpl.sessionStoreProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    CreatePayPalExpressToken createPayPalExpressToken = new CreatePayPalExpressToken(service, tokenProvider);
                    SetShippingMethod setShippingMethod = createSetShippingMethod(factory);
                    CheckoutStartAnalytics checkoutStartAnalytics = createCheckoutStartAnalytics(factory);
                    CheckoutPaymentAnalytics checkoutPaymentAnalytics = createCheckoutPaymentAnalytics(factory);
                    AepEventForwarder aep = getAepEventForwarder(factory);
                    GetSavedCards update6 = createGetCartSummary(factory);
                    return (T) new CartViewModel(getCart,
                            update,
                            update2,
                            update3,
                            getCheckoutInfo,
                            update4,
                            update5,
                            applyPromoCodeToCart,
                            removePromoCodeFromCart,
                            applyReward,
                            removeReward,
                            createPayPalExpressToken,
                            setShippingMethod,
                            checkoutStartAnalytics,
                            checkoutPaymentAnalytics,
                            aep,
                            update6);
                }

                // Two forwarders are created here: one goes inside AddProductsToCart and one goes
                // to the view model, both wrapping the event sink. The handle is read from the
                // field directly.
                case 9: {
                    SearchProductsInteractor searchProducts = createSearchProducts(factory);
                    SubCategoriesInteractor subCategories = createSubCategoriesInteractor(factory);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService cartApi = singletonImpl.sessionStoreProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    AepEventForwarder addToCartForwarder = factory.createSavedStateHandle();
                    AddProductsToCart addProductsToCart = new AddProductsToCart(cartApi, tokenProvider, addToCartForwarder);
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new CatalogSearchResultViewModel(searchProducts, subCategories, addProductsToCart, savedStateHandle, aep);
                }

                // Reads factory.singletonImpl into two locals that refer to the same component.
                // Each of the five interactors below receives its own reads of the session store
                // and token providers.
                case 10: {
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService checkoutDetailsApi = singletonImpl.sessionStoreProvider.get();
                    Reporter checkoutDetailsToken = singletonImpl.tokenProvider.get();
                    GetCustomer getCheckoutDetails = new GetCustomer(checkoutDetailsApi, checkoutDetailsToken);
                    EldeNexComponent paymentSingletonImpl = factory.singletonImpl;
                    ApiService paymentMethodApi = paymentSingletonImpl.sessionStoreProvider.get();
                    Reporter paymentMethodToken = paymentSingletonImpl.tokenProvider.get();
                    SetPaymentMethodOnCartWithHash setPaymentMethod = new SetPaymentMethodOnCartWithHash(paymentMethodApi, paymentMethodToken);
                    ApiService cartApi = paymentSingletonImpl.sessionStoreProvider.get();
                    GetCart getCart = new GetCart(cartApi);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    ApiService billingApi = paymentSingletonImpl.sessionStoreProvider.get();
                    Reporter billingToken = paymentSingletonImpl.tokenProvider.get();
                    AepEventForwarder billingForwarder = factory.createSavedStateHandle();
                    SetBillingAddress setBillingAddress = new SetBillingAddress(billingApi, billingToken, billingForwarder);
                    ApiService payPalApi = paymentSingletonImpl.sessionStoreProvider.get();
                    Reporter payPalToken = paymentSingletonImpl.tokenProvider.get();
                    CreatePayPalExpressToken createPayPalExpressToken = new CreatePayPalExpressToken(payPalApi, payPalToken);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    // Seven arguments in the order they were built; the forwarder inside
                    // SetBillingAddress is separate from the final aep.
                    return (T) new ChangePaymentViewModel(getCheckoutDetails, setPaymentMethod, getCart, authorizeOrder, setBillingAddress, createPayPalExpressToken, aep);
                }

                // CheckoutViewModel takes payment methods and the auth event chain, which stops at
                // AuthEventInteractor without an AuthEventHandler.
                case 11: {
                    GetPaymentMethods getPaymentMethods = createGetPaymentMethods(factory);
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    return (T) new CheckoutViewModel(getPaymentMethods, authEventInteractor);
                }

                // Uses the reward.interactor ClipProductCoupon over the coupon repository. The
                // auth repository is read three times: once passed directly, once under
                // MultiActionInteractor, and once under GetAuthToken.
                case 12: {
                    RewardRepository offerListService = factory.singletonImpl.couponRepositoryProvider.get();
                    reward.interactor.ClipProductCoupon getClippedCoupons = new reward.interactor.ClipProductCoupon(offerListService);
                    AppSessionManager authRepository = component.authenticationRepositoryProvider.get();
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    AppSessionManager eventAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(eventAuthRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    AppSessionManager statusAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    GetAuthToken getAuthStatus = new GetAuthToken(statusAuthRepository);
                    return (T) new CouponDetailsViewModel(getClippedCoupons, authRepository, authEventInteractor, aep, authorizeOrder, getAuthStatus);
                }

                // CreateUbaAccountViewModel gets the handle, the account interactor, a
                // UserPreferences taken from the fingerprint store provider, and a forwarder.
                case 13: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    CreateUbaAccount createUbaAccount = createCreateUbaAccount(factory);
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    UserPreferences featureFlagSource = component.fingerprintStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new CreateUbaAccountViewModel(savedStateHandle, createUbaAccount, featureFlagSource, aep);
                }

                // Builds EditPaymentDetailsViewModel from nine arguments. The local named
                // updateCreditCard holds a DeletePaymentCard and fills the fourth slot, and
                // deletePaymentCard holds an UpdateCreditCard and fills the fifth.
                case 14: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    GetStatesAndLastCart getStatesAndLastCart = createGetStatesAndLastCart(factory);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    DeletePaymentCard updateCreditCard = createUpdateCreditCard(factory);
                    UpdateCreditCard deletePaymentCard = createDeletePaymentCard(factory);
                    AppSessionManager authRepository = component.authenticationRepositoryProvider.get();
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService paymentMethodApi = singletonImpl.sessionStoreProvider.get();
                    Reporter paymentMethodToken = singletonImpl.tokenProvider.get();
                    SetPaymentMethodOnCartWithHash setPaymentMethod = new SetPaymentMethodOnCartWithHash(paymentMethodApi, paymentMethodToken);
                    ApiService billingApi = singletonImpl.sessionStoreProvider.get();
                    Reporter billingToken = singletonImpl.tokenProvider.get();
                    AepEventForwarder billingForwarder = factory.createSavedStateHandle();
                    SetBillingAddress setBillingAddress = new SetBillingAddress(billingApi, billingToken, billingForwarder);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new EditPaymentDetailsViewModel(savedStateHandle, getStatesAndLastCart, authorizeOrder, updateCreditCard, deletePaymentCard, authRepository, setPaymentMethod, setBillingAddress, aep);
                }

                // The feature.authentication variant, built from the handle and a
                // SaveEventInteractor over the auth repository.
                case 15: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    SaveEventInteractor saveEventInteractor = createSaveEventInteractor(factory);
                    return (T) new FingerPrintSetupViewModel(savedStateHandle, saveEventInteractor);
                }

                // The logic.fingerprint variant, built from a MessageStore alone.
                case 16: {
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new com.eldenex.logic.fingerprint.FingerPrintSetupViewModel(messageStore);
                }

                // GuestSignInViewModel is built from a single CouponQuickSignIn.
                case 17:
                    return (T) new GuestSignInViewModel(createCouponQuickSignIn(factory));

                // The Application comes from CoreModule.provideApplication over the component's
                // context holder. The SessionStore comes from notificationProvider and the
                // AuthService from ajoProvider, which case 6 reaches through static accessors
                // instead.
                case 18: {
                    Application application = app.config2.CoreModule.provideApplication(component.contextHolder);
                    HomeService homeService = EldeNexComponent.homeService(component);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    SignupFlow signupFlow = createSignupFlow(factory);
                    SessionStore sessionStore = component.notificationProvider.get();
                    AuthService authService = component.ajoProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    return (T) new HomeFragmentViewModel(application, homeService, aep, messageStore, signupFlow, sessionStore, authService, eventRelay);
                }

                // HomeMoreViewModel gets the category services from a static component accessor,
                // plus a forwarder.
                case 19: {
                    MoreCategoryServices moreCategoryServices = EldeNexComponent.moreCategoryServices(component);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new HomeMoreViewModel(moreCategoryServices, aep);
                }

                // InfoViewModel receives only the message store.
                case 20:
                    return (T) new InfoViewModel(component.messageStoreProvider.get());

                // Each link helper builds its own forwarders, so this view model ends up with
                // three AepEventForwarder objects over the same event sink.
                case 21: {
                    LinkAdultAccount linkAdultAccount = createLinkAdultAccount(factory);
                    LinkMinorAccount linkMinorAccount = createLinkMinorAccount(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new LinkFamilyMemberViewModel(linkAdultAccount, linkMinorAccount, aep);
                }

                // LinkPharmacyConsentViewModel receives the auth event chain up to
                // AuthEventInteractor, plus a forwarder.
                case 22: {
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new LinkPharmacyConsentViewModel(authEventInteractor, aep);
                }

                // Asks the component's Retrofit to create a DigitalCouponService on each call.
                // Case 81 does the same, so the two view models never share a service object
                // created here.
                case 23: {
                    Retrofit retrofit = component.retrofitProvider.get();
                    DigitalCouponService digitalCouponService = retrofit.create(DigitalCouponService.class);
                    // checkNotNullFromProvides throws NullPointerException if create returned
                    // null, so the view model never receives a null coupon service.
                    Preconditions.checkNotNullFromProvides(digitalCouponService);
                    // sessionPreferences() is the component's method returning the
                    // InMartTokenStore; cases 60 and 81 read it the same way.
                    InMartTokenStore offerPreferences = component.sessionPreferences();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    // The AddRewardsAccount helper builds its own AuthEventHandler internally, and
                    // the lines after it build a second, separate handler that the view model
                    // receives directly.
                    AddRewardsAccount addRewardsAccount = createAddRewardsAccount(factory);
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    AuthEventHandler authEventHandler = new AuthEventHandler(authEventInteractor);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new ValreZoViewModel(digitalCouponService, offerPreferences, accountManager, preferenceManager, messageStore, featureFlagRepository, addRewardsAccount, authEventHandler, aep);
                }

                // LocalStoreViewModel gets location, store service, pickup store, account,
                // messages, a SignupFlow and a forwarder. The location repository and RAService
                // come from static component methods.
                case 24: {
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    RAService raService = EldeNexComponent.raService(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    SignupFlow signupFlow = createSignupFlow(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new LocalStoreViewModel(locationRepository, raService, pickupStoreManager, accountManager, messageStore, signupFlow, aep);
                }

                // LocationAccessViewModel needs the location repository and the message store.
                case 25: {
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new LocationAccessViewModel(locationRepository, messageStore);
                }

                // Gets the Hilt application Context and checks it for null, which throws
                // NullPointerException rather than passing null on. MainActivityViewModel takes
                // eleven arguments in the local order.
                case 26: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                    Preconditions.checkNotNullFromProvides(context);
                    AppInfo eventSink = component.appInfoProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    EventSink tokenStore = component.eventSinkProvider.get();
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    // RefreshStartUpDetails is built inline over the start-up repository; case 45
                    // builds its own.
                    StartUpRepository startUpRepository = factory.singletonImpl.startUpRepositoryProvider.get();
                    RefreshStartUpDetails refreshStartUpDetails = new RefreshStartUpDetails(startUpRepository);
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new MainActivityViewModel(context, eventSink, accountManager, appSessionManager, locationRepository, preferenceManager, tokenStore, mobileServices, refreshStartUpDetails, eventRelay, aep);
                }

                // Builds MainFragmentViewModel from fourteen arguments.
                // createAuthenticateUserOnSessionUpdate and createPharmacyFlows each build their
                // own SignInOrSignUpInApp and GetAuthStatus.
                case 27: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    AppInfo eventSink = component.appInfoProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    CheckUpdate checkUpdate = createCheckUpdate(factory);
                    FeatureFlagRepository featureFlagUseCase = component.featureFlagRepositoryProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    GetAuthSession getAuthSession = createGetAuthSession(factory);
                    AuthenticateUserOnSessionUpdate authenticateUserOnSessionUpdate = createAuthenticateUserOnSessionUpdate(factory);
                    PharmacyFlows pharmacyFlows = createPharmacyFlows(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new MainFragmentViewModel(mobileServices, eventSink, accountManager, checkUpdate, featureFlagUseCase, messageStore, eventRelay, locationRepository, preferenceManager, appSessionManager, getAuthSession, authenticateUserOnSessionUpdate,
                            pharmacyFlows, aep);
                }

                // GetPharmacyAuthState wraps the logout repository provider's CartRemoteSource and
                // is named getFamilyMembers. Cases 45 and 62 build it the same way.
                case 28: {
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    CartRemoteSource familyRepository = factory.singletonImpl.logoutRepositoryProvider.get();
                    GetPharmacyAuthState getFamilyMembers = new GetPharmacyAuthState(familyRepository);
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new ZalvaZoMembersViewModel(preferenceManager, accountManager, getFamilyMembers, eventRelay, mobileServices, aep);
                }

                // MorePageViewModel has no dependencies.
                case 29:
                    return (T) new MorePageViewModel();

                case 30: {
                    AppInfo eventSink = component.appInfoProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new MoreSettingsViewModel(eventSink, messageStore);
                }

                // The value returned is whatever case 32 builds through the sibling provider, so
                // every request for the feature.more key yields a new logic.more MoreViewModel.
                case 31: {
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    // The feature-package MoreViewModel was joined into the logic one, which case 32 builds.
                    return (T) factory.logicMoreViewModelProvider.get();
                }

                // Builds the logic.more MoreViewModel from twelve arguments, ending with a Kotlin
                // coroutine dispatcher. The handler chain is built inline here, not through a flow
                // helper.
                case 32: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    Application application = app.config2.CoreModule.provideApplication(component.contextHolder);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    SignInOrSignUpInApp signInOrSignUpInApp = factory.createCartLoader();
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    AuthEventHandler authEventHandler = new AuthEventHandler(authEventInteractor);
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    // Dispatchers.getIO() is Kotlin's shared IO dispatcher reached from Java, and
                    // the null check matches how Dagger treats provided values.
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    return (T) new com.eldenex.logic.more.MoreViewModel(accountManager, preferenceManager, appSessionManager, application, messageStore, eventRelay, authorizeOrder, signInOrSignUpInApp, authEventHandler,
                            featureFlagRepository, aep, ioDispatcher);
                }

                // OnBoardingPageViewModel gets the session repository and the Preferences
                // DataStore.
                case 33: {
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    return (T) new OnBoardingPageViewModel(preferenceManager, dataStore);
                }

                // OnboardingViewModel has no dependencies.
                case 34:
                    return (T) new OnboardingViewModel();

                // OrderConfirmationViewModel receives a MultiActionInteractor directly, without
                // the AuthEventInteractor layer.
                case 35: {
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    FeatureFlagUseCase featureFlagUseCase = createFeatureFlagUseCase(factory);
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    return (T) new OrderConfirmationViewModel(authorizeOrder, featureFlagUseCase, savedStateHandle, multiActionInteractor);
                }

                // PasswordCreateViewModel is built from the handle and the reset-password
                // interactor.
                case 36: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    ResetPasswordInteractor resetPasswordInteractor = createResetPasswordInteractor(factory);
                    return (T) new PasswordCreateViewModel(savedStateHandle, resetPasswordInteractor);
                }

                // Calls createRAMobileServices() twice: one result goes to the view model
                // directly, and the other goes with the HTTP settings into a new LoginRepository.
                case 37: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    RAMobileServices recoveryServices = component.createRAMobileServices();
                    Reporter reporter = component.tokenProvider.get();
                    LoginRepository passwordRecoveryRepository = new LoginRepository(recoveryServices, component.httpSettingsProvider.get());
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new PasswordRecoveryViewModel(mobileServices, passwordRecoveryRepository, messageStore);
                }

                // GetPasswordResetOptions takes its own forwarder, and the view model gets
                // another; case 77 builds the same interactor the same way.
                case 38: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    ServiceApi loginRepository = factory.singletonImpl.loginRepositoryProvider.get();
                    AnalyticsEventForwarder loginRequestParams = factory.createRequestParams();
                    AepEventForwarder loginForwarder = factory.createSavedStateHandle();
                    GetPasswordResetOptions login = new GetPasswordResetOptions(loginRepository, loginRequestParams, loginForwarder);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new PasswordResetSubmitViewModel(savedStateHandle, login, aep);
                }

                // PasswordResetViewModel needs only the shared handle.
                case 39:
                    return (T) new PasswordResetViewModel(factory.savedStateHolder);

                // Builds PasswordViewModel from ten arguments. The LogoutInteractor over the auth
                // repository is the local named getPharmacyAuthState and goes last.
                case 40: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    UserPreferences appInfo = component.fingerprintStoreProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    SignupFlow signupFlow = createSignupFlow(factory);
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    LogoutInteractor getPharmacyAuthState = new LogoutInteractor(authRepository);
                    return (T) new PasswordViewModel(accountManager, aep, appSessionManager, appInfo, preferenceManager, mobileServices, messageStore, featureFlagSource, signupFlow, getPharmacyAuthState);
                }

                // PayPalViewModel is built from the handle and a PayPalRepository.
                case 41: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    PayPalRepository payPalRepository = createPayPalRepository(factory);
                    return (T) new PayPalViewModel(savedStateHandle, payPalRepository);
                }

                // PaymentDetailsViewModel takes the handle, a GetCheckoutDetails, payment details,
                // a GetAuthStatus and the new-card interactor.
                case 42: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    GetCheckoutDetails getCustomer = createGetCustomer(factory);
                    SetPaymentDetailsOnCart setPaymentDetails = createSetPaymentDetails(factory);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    AddNewCreditCardForCustomer addNewCreditCard = createAddNewCreditCard(factory);
                    return (T) new PaymentDetailsViewModel(savedStateHandle, getCustomer, setPaymentDetails, authorizeOrder, addNewCreditCard);
                }

                // PharmacySignupViewModel receives two login-repository interactors and a
                // forwarder.
                case 43: {
                    PrescriptionLabelConnect prescriptionLabelConnect = createPrescriptionLabelConnect(factory);
                    GetConnectPharmacyVerificationOptions verificationOptions = createGetConnectPharmacyVerificationOptions(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new PharmacySignupViewModel(prescriptionLabelConnect, verificationOptions, aep);
                }

                // No-argument feature.pharmacy.fragment PharmacyViewModel.
                case 44:
                    return (T) new PharmacyViewModel();

                // Builds the logic.pharmacy PharmacyViewModel from fifteen arguments. It receives
                // the feature flags twice: as the raw FeatureFlagRepository and as a
                // FeatureFlagSource wrapping that same provider.
                case 45: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    AppInfo eventSink = component.appInfoProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    UserPreferences appInfo = component.fingerprintStoreProvider.get();
                    Application application = app.config2.CoreModule.provideApplication(component.contextHolder);
                    StartUpRepository startUpRepository = factory.singletonImpl.startUpRepositoryProvider.get();
                    RefreshStartUpDetails refreshStartUpDetails = new RefreshStartUpDetails(startUpRepository);
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    PharmacyFlows pharmacyFlows = createPharmacyFlows(factory);
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    CartRemoteSource familyRepository = factory.singletonImpl.logoutRepositoryProvider.get();
                    GetPharmacyAuthState getFamilyMembers = new GetPharmacyAuthState(familyRepository);
                    EventSink tokenStore = component.eventSinkProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    return (T) new com.eldenex.logic.pharmacy.PharmacyViewModel(accountManager, eventSink, preferenceManager, appSessionManager, appInfo, application,
                            refreshStartUpDetails, eventRelay, messageStore, pharmacyFlows, featureFlagRepository, getFamilyMembers, tokenStore, aep, featureFlagSource);
                }

                // PlaceOrderViewModel takes seven arguments. The GetCustomer is built inline here,
                // while PlaceOrder comes from its helper with its own forwarder and request
                // params.
                case 46: {
                    ApiService cartApi = factory.singletonImpl.sessionStoreProvider.get();
                    GetCart getCart = new GetCart(cartApi);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    FeatureFlagUseCase featureFlagUseCase = createFeatureFlagUseCase(factory);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService deliveryApi = singletonImpl.sessionStoreProvider.get();
                    GetDeliveryOptions getDeliveryOptions = new GetDeliveryOptions(deliveryApi);
                    PlaceOrder placeOrder = createPlaceOrder(factory);
                    AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    ApiService checkoutDetailsApi = singletonImpl.sessionStoreProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    GetCustomer getCheckoutDetails = new GetCustomer(checkoutDetailsApi, tokenProvider);
                    return (T) new PlaceOrderViewModel(getCart, authorizeOrder, featureFlagUseCase, getDeliveryOptions, placeOrder, multiActionInteractor, getCheckoutDetails);
                }

                // PointsHistoryViewModel pairs the two points-history interactors, which read the
                // same reward repository provider.
                case 47: {
                    GetPointsTransactionHistory history = createGetPointsTransactionHistory(factory);
                    GetPointsTransactionHistoryDetails historyDetails = createGetPointsTransactionHistoryDetails(factory);
                    return (T) new PointsHistoryViewModel(history, historyDetails);
                }

                // Builds PrivacyViewModel from thirteen arguments, including MoreRepository, the
                // only use of that helper.
                case 48: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    UserPreferences appInfo = component.fingerprintStoreProvider.get();
                    MoreRepository moreRepository = createMoreRepository(factory);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    SessionStore sessionStore = component.notificationProvider.get();
                    AuthService authService = component.ajoProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    ProfileUnStitching profileUnStitching = createProfileUnStitching(factory);
                    GetECIDStatus getEcidStatus = createGetEcidStatus(factory);
                    return (T) new PrivacyViewModel(accountManager, appSessionManager, appInfo, moreRepository, messageStore, eventRelay, aep, featureFlagSource, sessionStore, authService, preferenceManager, profileUnStitching, getEcidStatus);
                }

                // Builds ProductDetailsViewModel from ten arguments. AddProductsToCart holds one
                // forwarder and the view model another, and ClipProductCoupon builds a third
                // inside its helper.
                case 49: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    FeatureFlagUseCase featureFlagUseCase = createFeatureFlagUseCase(factory);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    GetProductDetails getProductDetails = createGetProductDetails(factory);
                    GetProductCoupon getProductCoupon = createGetProductCoupon(factory);
                    ClipProductCoupon clipProductCoupon = createClipProductCoupon(factory);
                    ApiService cartApi = singletonImpl.sessionStoreProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    AepEventForwarder addToCartForwarder = factory.createSavedStateHandle();
                    AddProductsToCart addProductsToCart = new AddProductsToCart(cartApi, tokenProvider, addToCartForwarder);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    ApiService deliveryApi = singletonImpl.sessionStoreProvider.get();
                    GetDeliveryOptions getDeliveryOptions = new GetDeliveryOptions(deliveryApi);
                    return (T) new ProductDetailsViewModel(savedStateHandle, featureFlagUseCase, authorizeOrder, authEventInteractor, getProductDetails, getProductCoupon, clipProductCoupon, addProductsToCart, aep, getDeliveryOptions);
                }

                // ProductReviewFormViewModel is built from the handle and the review creator.
                case 50: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    CreateProductReview createProductReview = createCreateProductReview(factory);
                    return (T) new ProductReviewFormViewModel(savedStateHandle, createProductReview);
                }

                // ProductReviewsViewModel takes the reviews interactor first and the handle
                // second, the reverse of the form's order.
                case 51: {
                    GetProductReviews getProductReviews = createGetProductReviews(factory);
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    return (T) new ProductReviewsViewModel(getProductReviews, savedStateHandle);
                }

                // This UpdateProfileStitching constructor takes three arguments, including the
                // session repository; case 72 uses a two-argument form without it.
                case 52: {
                    UpdateProfileStitching fetchPushPreference = new UpdateProfileStitching(factory.singletonImpl.ajoProvider.get(), factory.createRequestParams(), EldeNexComponent.createSessionRepository(component));
                    SessionStore sessionStore = component.notificationProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new PushNotificationViewModel(fetchPushPreference, sessionStore, aep);
                }

                // PushNotificationsViewModel needs the session repository and the account manager.
                case 53: {
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    return (T) new PushNotificationsViewModel(preferenceManager, accountManager);
                }

                // The family registration view model gets mobile services, the account manager and
                // the message store.
                case 54: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new RAPharmacyFamilyRegistrationViewModel(mobileServices, accountManager, messageStore);
                }

                // RefillViewModel is given RxJava's shared io scheduler and the Android
                // main-thread scheduler as constructor arguments, together with ten component
                // values.
                case 55: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    Scheduler ioScheduler = Schedulers.io();
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    EventSink eventSink = component.eventSinkProvider.get();
                    AppSessionManager appSessionManager = component.authenticationRepositoryProvider.get();
                    AppInfo appInfo = component.appInfoProvider.get();
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    RefillViewModel refillViewModel = new RefillViewModel(mobileServices, ioScheduler, mainScheduler, locationRepository, pickupStoreManager, accountManager, eventSink, appSessionManager, appInfo, dataStore, eventRelay, aep);
                    // The caches and the fingerprint credential that a pharmacy sign-out clears (RefillSuccessConsumer)
                    refillViewModel.syncManager = component.localDataCacheProvider.get();
                    // Both fields are assigned after the constructor returns, so nothing that runs
                    // inside RefillViewModel's constructor can see them set.
                    refillViewModel.fingerprintManager = component.fingerprintStoreProvider.get();
                    return (T) refillViewModel;
                }

                // ResetPasswordSuccessViewModel is built from the handle and a forwarder.
                case 56: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new ResetPasswordSuccessViewModel(savedStateHandle, aep);
                }

                // RewardHistoryViewModel is built from the reward-transaction history interactor
                // alone.
                case 57:
                    return (T) new RewardHistoryViewModel(createGetRewardTransactionHistory(factory));

                // RewardsFragmentViewModel gets the flag use case and a forwarder.
                case 58: {
                    FeatureFlagUseCase featureFlagUseCase = createFeatureFlagUseCase(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new RewardsFragmentViewModel(featureFlagUseCase, aep);
                }

                // Builds the bonuscash RewardsViewModel from ten arguments. The app.repository
                // RewardsRepository wraps a separate createRAMobileServices() result, and the
                // TrackEventForwarder wraps the token provider.
                case 59: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    AppInfo eventSink = component.appInfoProvider.get();
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    RAMobileServices rewardServices = factory.singletonImpl.createRAMobileServices();
                    app.repository.RewardsRepository rewardRepository = new app.repository.RewardsRepository(rewardServices);
                    Reporter tokenProvider = factory.singletonImpl.tokenProvider.get();
                    TrackEventForwarder trackEventForwarder = new TrackEventForwarder(tokenProvider);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    AddRewardsAccount addRewardsAccount = createAddRewardsAccount(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new RewardsViewModel(accountManager, preferenceManager, eventSink, mobileServices, rewardRepository, trackEventForwarder, messageStore, featureFlagRepository, addRewardsAccount, aep);
                }

                // RxByNumberViewModel is built in one expression from seven component values and a
                // forwarder.
                case 60:
                    return (T) new RxByNumberViewModel(component.pickupStoreManagerProvider.get(), EldeNexComponent.createLocationRepository(component), component.sessionPreferences(), component.eventRelayProvider.get(), component.messageStoreProvider.get(),
                            EldeNexComponent.createSessionRepository(component), factory.createSavedStateHandle());

                // RxDetailsViewModel takes nine arguments, including an UpdateACRRefillStatus over
                // the pharmacy repository and fresh request params.
                case 61: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    RxLinkedAccountsRepository rxNotificationRepository = factory.singletonImpl.rxLinkedAccountsRepositoryProvider.get();
                    AnalyticsEventForwarder requestParams = factory.createRequestParams();
                    UpdateACRRefillStatus submitNotificationDisplayedStatus = new UpdateACRRefillStatus(component.pharmacyRepositoryProvider.get(), requestParams);
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    FeatureFlagRepository featureFlagSource = component.featureFlagRepositoryProvider.get();
                    return (T) new RxDetailsViewModel(mobileServices, accountManager, pickupStoreManager, locationRepository, submitNotificationDisplayedStatus, preferenceManager, messageStore, aep, featureFlagSource);
                }

                // Builds RxLinkedAccountsViewModel from thirteen arguments. The featureFlagSource
                // and featureFlagRepository locals both come from featureFlagRepositoryProvider,
                // and the linked-accounts repository is read twice: once directly and once inside
                // SubmitNotificationDisplayedStatus.
                case 62: {
                    RxPrescriptionRepository rxPrescriptionRepository = component.rxPrescriptionRepositoryProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    RxLinkedAccountsRepository rxLinkedAccountsRepository = component.rxLinkedAccountsRepositoryProvider.get();
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    FeatureFlagRepository featureFlagSource = component.featureFlagRepositoryProvider.get();
                    PharmacyFlows pharmacyFlows = createPharmacyFlows(factory);
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    CartRemoteSource familyRepository = singletonImpl.logoutRepositoryProvider.get();
                    GetPharmacyAuthState getFamilyMembers = new GetPharmacyAuthState(familyRepository);
                    RxLinkedAccountsRepository loaderRepository = singletonImpl.rxLinkedAccountsRepositoryProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    SubmitNotificationDisplayedStatus linkedAccountsLoader = new SubmitNotificationDisplayedStatus(loaderRepository, tokenProvider);
                    RxApiDataManager rxApiDataManager = component.rxApiDataManagerProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new RxLinkedAccountsViewModel(rxPrescriptionRepository, accountManager, preferenceManager, rxLinkedAccountsRepository, dataStore, messageStore, featureFlagSource, pharmacyFlows, featureFlagRepository, getFamilyMembers, linkedAccountsLoader, rxApiDataManager,
                            aep);
                }

                // RxLinkedFamilyAccountsViewModel gets account, app info, messages and a
                // forwarder.
                case 63: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    AppInfo eventSink = component.appInfoProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new RxLinkedFamilyAccountsViewModel(accountManager, eventSink, messageStore, aep);
                }

                // RxMyPrescriptionViewModel receives the io and main-thread schedulers in sixth
                // and seventh position, and a MultiActionInteractor over the reminder provider.
                case 64: {
                    RxPrescriptionRepository rxPrescriptionRepository = component.rxPrescriptionRepositoryProvider.get();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    RAService raService = EldeNexComponent.raService(component);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    Scheduler ioScheduler = Schedulers.io();
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    RefillService refillService = factory.singletonImpl.reminderProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(refillService);
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    return (T) new RxMyPrescriptionViewModel(rxPrescriptionRepository, locationRepository, pickupStoreManager, raService, accountManager, ioScheduler, mainScheduler, messageStore, aep, multiActionInteractor, featureFlagSource);
                }

                // RxReceiptDetailViewModel has no dependencies.
                case 65:
                    return (T) new RxReceiptDetailViewModel();

                // RxReceiptViewModel takes the account manager, the navigation relay and the event
                // sink.
                case 66: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    EventSink tokenStore = component.eventSinkProvider.get();
                    return (T) new RxReceiptViewModel(accountManager, eventRelay, tokenStore);
                }

                // Builds RxReviewViewModel from fourteen arguments. Unlike cases 55 and 64, it
                // takes only the main-thread scheduler.
                case 67: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    RxPrescriptionRepository rxPrescriptionRepository = component.rxPrescriptionRepositoryProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    EventSink tokenStore = component.eventSinkProvider.get();
                    RAService raService = EldeNexComponent.raService(component);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    RefillService refillService = factory.singletonImpl.reminderProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(refillService);
                    UpdateCareOpportunityAction updateCareOpportunity = createUpdateCareOpportunity(factory);
                    return (T) new RxReviewViewModel(mobileServices, mainScheduler, locationRepository, pickupStoreManager, preferenceManager, rxPrescriptionRepository, accountManager, tokenStore, raService, messageStore, aep, featureFlagSource,
                            multiActionInteractor, updateCareOpportunity);
                }

                // RxTransferReviewViewModel gets six arguments in the local order.
                case 68: {
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    RAService raService = EldeNexComponent.raService(component);
                    return (T) new RxTransferReviewViewModel(mobileServices, locationRepository, pickupStoreManager, aep, accountManager, raService);
                }

                // RxTransferViewModel gets six arguments in the local order.
                case 69: {
                    ZipCodeProvider locationRepository = EldeNexComponent.createLocationRepository(component);
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new RxTransferViewModel(locationRepository, pickupStoreManager, mobileServices, eventRelay, messageStore, aep);
                }

                // SearchByAddressViewModel is built from the location repository alone.
                case 70:
                    return (T) new SearchByAddressViewModel(EldeNexComponent.createLocationRepository(component));

                // SettingsDetailViewModel takes a LogoutInteractor over the auth repository in its
                // fifth position.
                case 71: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    AppInfo appInfo = component.appInfoProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    LogoutInteractor logoutInteractor = new LogoutInteractor(authRepository);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new SettingsDetailViewModel(accountManager, appInfo, preferenceManager, messageStore, logoutInteractor, aep);
                }

                // Builds SettingsViewModel from twelve arguments. The ajo provider is read three
                // times: passed directly, and inside ProfileStitching and UpdateProfileStitching,
                // each with its own request params.
                case 72: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    GetECIDStatus getEcidStatus = createGetEcidStatus(factory);
                    SessionStore sessionStore = component.notificationProvider.get();
                    AuthService authService = component.ajoProvider.get();
                    FeatureFlagSource featureFlagSource = createFeatureFlagRepository(factory);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    AuthService stitchingService = singletonImpl.ajoProvider.get();
                    AnalyticsEventForwarder stitchingRequestParams = factory.createRequestParams();
                    ProfileStitching profileStitching = new ProfileStitching(stitchingService, stitchingRequestParams);
                    ProfileUnStitching profileUnStitching = createProfileUnStitching(factory);
                    AuthService updateStitchingService = singletonImpl.ajoProvider.get();
                    AnalyticsEventForwarder updateStitchingRequestParams = factory.createRequestParams();
                    UpdateProfileStitching updateProfileStitching = new UpdateProfileStitching(updateStitchingService, updateStitchingRequestParams);
                    PharmacyFlows pharmacyFlows = createPharmacyFlows(factory);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new SettingsViewModel(accountManager, messageStore, preferenceManager, getEcidStatus, sessionStore, authService, featureFlagSource, profileStitching, profileUnStitching, updateProfileStitching, pharmacyFlows, aep);
                }

                // SetShippingAddress takes four inline arguments, including its own forwarder.
                // ShippingDetailsViewModel receives the handle last.
                case 73: {
                    GetCheckoutDetails getCustomer = createGetCustomer(factory);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService shippingApi = singletonImpl.sessionStoreProvider.get();
                    AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    AepEventForwarder shippingForwarder = factory.createSavedStateHandle();
                    SetShippingAddress setShippingAddress = new SetShippingAddress(shippingApi, authRepository, tokenProvider, shippingForwarder);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    return (T) new ShippingDetailsViewModel(getCustomer, setShippingAddress, authorizeOrder, savedStateHandle);
                }

                // GetShopCategories wraps the cart provider, typed here as RewardsApi, with the
                // token provider.
                case 74: {
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    RewardsApi shopRepository = singletonImpl.cartProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    GetShopCategories getShopCategories = new GetShopCategories(shopRepository, tokenProvider);
                    return (T) new ShopHomeViewModel(getShopCategories);
                }

                // Builds SignInEmailViewModel from six arguments. The auth repository is read for
                // the LogoutInteractor and for Login separately, and the UserPreferences comes
                // from the fingerprint store provider.
                case 75: {
                    ServiceApi loginRepository = factory.singletonImpl.loginRepositoryProvider.get();
                    AnalyticsEventForwarder accountCheckRequestParams = factory.createRequestParams();
                    CheckOnAccountExist checkOnAccountExist = new CheckOnAccountExist(loginRepository, accountCheckRequestParams);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    AppSessionManager flagAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    UserPreferences featureFlagSource = component.fingerprintStoreProvider.get();
                    AppSessionManager pharmacyAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    LogoutInteractor getPharmacyAuthState = new LogoutInteractor(pharmacyAuthRepository);
                    AppSessionManager userAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    AnalyticsEventForwarder userRequestParams = factory.createRequestParams();
                    Login getAuthUser = new Login(userAuthRepository, userRequestParams);
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new SignInEmailViewModel(checkOnAccountExist, featureFlagSource, getPharmacyAuthState, getAuthUser, savedStateHandle, aep);
                }

                // SignInOptionViewModel receives only the auth event chain up to
                // AuthEventInteractor.
                case 76: {
                    AppSessionManager authRepository = factory.singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    AuthEventInteractor authEventInteractor = new AuthEventInteractor(multiActionInteractor);
                    return (T) new SignInOptionViewModel(authEventInteractor);
                }

                // Builds SignInPasswordViewModel from the handle, a Login, the fingerprint-store
                // UserPreferences, a GetPasswordResetOptions and a forwarder.
                case 77: {
                    SavedStateHandle savedStateHandle = factory.savedStateHolder;
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    AppSessionManager userAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    AnalyticsEventForwarder userRequestParams = factory.createRequestParams();
                    Login getAuthUser = new Login(userAuthRepository, userRequestParams);
                    AppSessionManager flagAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    UserPreferences featureFlagSource = component.fingerprintStoreProvider.get();
                    ServiceApi loginRepository = singletonImpl.loginRepositoryProvider.get();
                    AnalyticsEventForwarder loginRequestParams = factory.createRequestParams();
                    AepEventForwarder loginForwarder = factory.createSavedStateHandle();
                    GetPasswordResetOptions login = new GetPasswordResetOptions(loginRepository, loginRequestParams, loginForwarder);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new SignInPasswordViewModel(savedStateHandle, getAuthUser, featureFlagSource, login, aep);
                }

                // SplashViewModel gets the local cache, account manager, session repository and
                // DataStore.
                case 78: {
                    LocalDataCache appSessionManager = component.localDataCacheProvider.get();
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PreferenceManager preferenceManager = EldeNexComponent.createSessionRepository(component);
                    DataStore<Preferences> dataStore = component.dataStoreProvider.get();
                    return (T) new SplashViewModel(appSessionManager, accountManager, preferenceManager, dataStore);
                }

                // StoreDetailsViewModel takes five arguments, including a fresh SignupFlow.
                case 79: {
                    RAService raService = EldeNexComponent.raService(component);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    PickupStoreManager pickupStoreManager = component.pickupStoreManagerProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    SignupFlow signupFlow = createSignupFlow(factory);
                    return (T) new StoreDetailsViewModel(raService, accountManager, pickupStoreManager, messageStore, signupFlow);
                }

                // GetStores is built from the store repository and request params.
                case 80: {
                    StoreRepository storeRepository = factory.singletonImpl.storeRepositoryProvider.get();
                    AnalyticsEventForwarder requestParams = factory.createRequestParams();
                    GetStores getStores = new GetStores(storeRepository, requestParams);
                    AepEventForwarder aep = factory.createSavedStateHandle();
                    return (T) new StoreSelectorViewModel(getStores, aep);
                }

                // Creates and null-checks its own DigitalCouponService in the same way as case 23,
                // then passes it first among seven arguments.
                case 81: {
                    Retrofit retrofit = component.retrofitProvider.get();
                    DigitalCouponService digitalCouponService = retrofit.create(DigitalCouponService.class);
                    Preconditions.checkNotNullFromProvides(digitalCouponService);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    RAMobileServices mobileServices = component.createRAMobileServices();
                    InMartTokenStore offerPreferences = component.sessionPreferences();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    AddRewardsAccount addRewardsAccount = createAddRewardsAccount(factory);
                    FeatureFlagRepository featureFlagRepository = component.featureFlagRepositoryProvider.get();
                    return (T) new UpcOfferByScanViewModel(digitalCouponService, accountManager, mobileServices, offerPreferences, messageStore, addRewardsAccount, featureFlagRepository);
                }

                // SetWalletDetailsOnCart takes token, auth and API in that order, the same pattern
                // as DeletePaymentCard.
                case 82: {
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    ApiService walletApi = singletonImpl.sessionStoreProvider.get();
                    AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
                    Reporter tokenProvider = singletonImpl.tokenProvider.get();
                    SetWalletDetailsOnCart setWalletDetailsOnCart = new SetWalletDetailsOnCart(tokenProvider, authRepository, walletApi);
                    return (T) new WalletViewModel(setWalletDetailsOnCart);
                }

                // WebviewCacheViewModel takes six arguments, including both PharmacyFlows and
                // AddRewardsAccount, each with its own handler chain.
                case 83: {
                    // Casts the session store API to BadgeRepository. If the provider's object is
                    // not one, the cast throws ClassCastException before the view model exists.
                    BadgeRepository cacheRepository = (BadgeRepository) factory.singletonImpl.sessionStoreProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(cacheRepository);
                    MessageStore messageStore = component.messageStoreProvider.get();
                    PharmacyFlows pharmacyFlows = createPharmacyFlows(factory);
                    AccountManager accountManager = component.accountManagerProvider.get();
                    AddRewardsAccount addRewardsAccount = createAddRewardsAccount(factory);
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    return (T) new WebviewCacheViewModel(multiActionInteractor, messageStore, pharmacyFlows, accountManager, addRewardsAccount, authorizeOrder);
                }

                // WebviewViewModel gets the account manager, the navigation relay and the message
                // store.
                case 84: {
                    AccountManager accountManager = component.accountManagerProvider.get();
                    EventRelay<NavigationTarget> eventRelay = component.eventRelayProvider.get();
                    MessageStore messageStore = component.messageStoreProvider.get();
                    return (T) new WebviewViewModel(accountManager, eventRelay, messageStore);
                }

                // Builds both reward interactors from the coupon repository provider.
                // GetClippedCoupons adds request params, and the local named clipCoupon holds it.
                case 85: {
                    RewardRepository offerListService = factory.singletonImpl.couponRepositoryProvider.get();
                    reward.interactor.ClipProductCoupon getClippedCoupons = new reward.interactor.ClipProductCoupon(offerListService);
                    EldeNexComponent singletonImpl = factory.singletonImpl;
                    RewardRepository clipOfferService = singletonImpl.couponRepositoryProvider.get();
                    AnalyticsEventForwarder requestParams = factory.createRequestParams();
                    GetClippedCoupons clipCoupon = new GetClippedCoupons(clipOfferService, requestParams);
                    AppSessionManager authRepository = singletonImpl.authenticationRepositoryProvider.get();
                    MultiActionInteractor multiActionInteractor = new MultiActionInteractor(authRepository);
                    // Two plain Strings from component providers, passed as the fourth and fifth
                    // constructor arguments.
                    String weeklyAdPrimaryText = component.serviceKeyProvider.get();
                    String weeklyAdSecondaryText = component.environmentNameProvider.get();
                    GetAuthStatus authorizeOrder = factory.createOrderProvider();
                    AppSessionManager statusAuthRepository = singletonImpl.authenticationRepositoryProvider.get();
                    GetAuthToken getAuthStatus = new GetAuthToken(statusAuthRepository);
                    // The flyer service comes from a static component method and goes last, after
                    // the GetAuthToken over a separate read of the auth repository.
                    return (T) new WeeklyAdViewModel(getClippedCoupons, clipCoupon, multiActionInteractor, weeklyAdPrimaryText, weeklyAdSecondaryText, authorizeOrder, getAuthStatus, EldeNexComponent.createFlyerService(component));
                }

                // Reached only by an index with no case. The constructor assigns 0 through 85, so
                // a provider it builds never lands here; the error carries the index as its
                // message.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
