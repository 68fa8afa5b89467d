package app.di;

import app.analytics.bridge.AepEventForwarder;
import content.ContentEntryPoint;
import content.ContentInjector;
import content.ContentModule;
import payment.PaymentInjector;
import app.resetpassword.PasswordResetActivityInjector;

/**
 * The DI graph's parts for the screens that are out of the build: their inject methods of
 * FragmentMembersInjector and ActivityComponent and the implements lines of AppComponent and BaseComponent (kept
 * below as comments), apart so that the graph and the app's start compile without them. The build leaves this
 * file out; each part belongs in its class once its screen compiles (README, "What stays out of the build").
 */
abstract class ListedScreenInjections {

    // from app/di/AppComponent.java
// public abstract class AppComponent implements FragmentComponent, FingerprintInjector, FeatureCatPageEntryPoint, HomeFragmentInjector, ChildFragmentInjector, Just4UPageEntryPoint, LocationAccessEntryPoint, MainFragmentInjector, Recommended4UFragmentInjector, RefillEntryPoint, LocalStoreInjector, StoreDetailsInjector, AppSettingsFragmentInjector, InfoFragmentInjector, MoreFragmentInjector, PrivacyFragmentInjector, PushNotificationsFragmentInjector, SettingsViewFragmentInjector, ModuleInjector, ModuleEntryPoint, FragmentInjector, CareRemindersFragmentInjector, ZalvaZoMembersCallback, PasswordFragmentInjector, PharmacyFragmentCallback, RxDetailsFragmentInjector, LinkedAccountsFragmentCallback, LinkedFamilyFragmentCallback, MyPrescriptionsFragmentCallback, RxTransferFragmentInjector, ProfileInjector, ProfileEntryPoint, WebviewCacheFragmentInjector, MainRefillFragmentInjector, RxByNumberFragmentInjector, RxReceiptDetailFragmentInjector, RxReceiptFragmentInjector, RxReviewFragmentInjector, RxTransferReviewFragmentInjector, PaymentInjector, ValreZoFragmentInjector, UpcOfferByScanInjector, PasswordRecoveryInjector, PharmacyFamilyInjector, SheetInjector, ActivityInjector, AuthenticationFragmentEntryPoint, ConnectPharmacyFragmentEntryPoint, ConnectRewardsFragmentEntryPoint, GenericFragmentEntryPoint, PlainFragmentEntryPoint, SignInOptionFragmentEntryPoint, PayPalEntryPoint, SheetEntryPoint, SheetInjectorD, SheetBaseInjector, SheetBaseEntryPoint, SheetBase, RewardsFragmentInjector, HiltFragmentEntryPoint, FragmentEntryPointM, FragmentEntryPointY, FragmentInjectorA, FragmentInjectorC, FragmentInjectorE, RewardsFragmentEntryPoint, StoreSelectorEntryPoint, WeeklyAdEntryPoint, ContentInjector, ContentEntryPoint, ContentModule, OnboardingFragment_GeneratedInjector, OnboardingPageFragment_GeneratedInjector, BarcodeBottomSheetInjector, EmptyStateSheetInjector, PlaceholderScreenInjector, StoreSelectorScreenEntryPoint, WeeklyAdSheetInjector, ShopFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    // from app/di/BaseComponent.java
// public abstract class BaseComponent implements dagger.hilt.android.components.ActivityComponent, MainActivityInjector, PasswordResetActivityInjector, AuthPasswordResetActivityInjector, PayPalInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
}
