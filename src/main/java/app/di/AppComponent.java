/*
 * Declares the fragment-level component type as an abstract class with no members of its own. It
 * implements Hilt's FragmentComponent together with a long list of injector and entry point
 * interfaces from the home, local store, more, pharmacy, refill, profile, payment, shop,
 * authentication sheet, rewards, signup, onboarding and web view packages. A concrete subclass
 * therefore has to supply every injection method and accessor those interfaces declare. Since it
 * holds no fields, all state lives in whatever implements it.
 */
package app.di;

import app.paypal.PayPalEntryPoint;
import app.auth.sheets.GenericFragmentEntryPoint;
import app.auth.sheets.LinkFamilyMemberFragmentEntryPoint;
import app.auth.sheets.PlainFragmentEntryPoint;
import app.auth.sheets.SignInOptionFragmentEntryPoint;
import app.auth.sheets.AuthenticationFragmentEntryPoint;
import app.auth.sheets.ConnectRewardsFragmentEntryPoint;
import app.auth.sheets.ConnectPharmacyFragmentEntryPoint;

import app.splash.FragmentInjector;

import app.valrezo.ValreZoFragmentInjector;
import app.valrezo.UpcOfferByScanInjector;


import app.permission.ActivityInjector;

import app.profile.ProfileEntryPoint;
import app.profile.ProfileInjector;
import profileinjection.WebviewCacheFragmentInjector;
import profileinjection.WebviewShopFragmentInjector;

import app.sheet.SheetInjector;

import app.signup.recovery.PasswordRecoveryInjector;
import app.signup.recovery.PharmacyFamilyInjector;

import app.ui.sheet.SheetBase;
import app.ui.sheet.SheetBaseEntryPoint;
import app.ui.sheet.SheetBaseInjector;


import featuremodule.ModuleEntryPoint;
import featuremodule.ModuleInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import onboardinginjection.OnboardingFragment_GeneratedInjector;
import onboardinginjection.OnboardingPageFragment_GeneratedInjector;

import shop.ShopFragmentInjector;

import app.fragments.support.ChildFragmentInjector;
import app.fragments.support.FeatureCatPageEntryPoint;
import app.fragments.support.HomeFragmentInjector;
import app.fragments.support.Just4UPageEntryPoint;
import app.fragments.support.LocationAccessEntryPoint;
import app.fragments.support.MainFragmentInjector;
import app.fragments.support.Recommended4UFragmentInjector;
import app.fragments.support.RefillEntryPoint;

import app.localstore.LocalStoreInjector;
import app.localstore.StoreDetailsInjector;

import app.injection.AppSettingsFragmentInjector;
import app.injection.InfoFragmentInjector;
import app.injection.MoreFragmentInjector;
import app.injection.PrivacyFragmentInjector;
import app.injection.PushNotificationsFragmentInjector;
import app.injection.SettingsViewFragmentInjector;


import app.pharmacy.ui.CareRemindersFragmentInjector;
import app.pharmacy.ui.LinkedAccountsFragmentCallback;
import app.pharmacy.ui.LinkedFamilyFragmentCallback;
import app.pharmacy.ui.ZalvaZoMembersCallback;
import app.pharmacy.ui.MyPrescriptionsFragmentCallback;
import app.pharmacy.ui.PharmacyFragmentCallback;
import app.pharmacy.ui.PasswordFragmentInjector;
import app.pharmacy.ui.RxDetailsFragmentInjector;
import app.pharmacy.ui.RxImmunizationRequestFragmentInjector;
import app.pharmacy.ui.RxTransferFragmentInjector;

import app.refill.rx.MainRefillFragmentInjector;
import app.refill.rx.RxByNumberFragmentInjector;
import app.refill.rx.RxReceiptDetailFragmentInjector;
import app.refill.rx.RxReceiptFragmentInjector;
import app.refill.rx.RxReviewFragmentInjector;
import app.refill.rx.RxTransferReviewFragmentInjector;

import rewards2.BarcodeBottomSheetInjector;
import rewards2.EmptyStateSheetInjector;
import rewards2.PlaceholderScreenInjector;
import rewards2.StoreSelectorScreenEntryPoint;
import rewards2.WeeklyAdSheetInjector;
import rewards2.FragmentEntryPointM;
import rewards.FragmentEntryPointY;
import rewards2.FragmentInjectorA;
import rewards2.FragmentInjectorC;
import rewards2.FragmentInjectorE;
import rewards2.HiltFragmentEntryPoint;
import rewards2.RewardsFragmentEntryPoint;
import payment.PaymentInjector;
import rewards2.RewardsFragmentInjector;
import rewards2.StoreSelectorEntryPoint;
import rewards2.WeeklyAdEntryPoint;

import ui.fingerprint.FingerprintInjector;
import ui.sheet.SheetEntryPoint;
import ui.sheet.SheetInjectorD;


/**
 * Adding a new fragment injector means adding its interface to this list, and a concrete subclass
 * that lacks any of the declared methods no longer compiles.
 * DefaultViewModelFactories.FragmentEntryPoint is the interface through which Hilt asks a
 * fragment's component for its view model factory. GeneratedComponent marks the type as a Hilt
 * component. Two different interfaces named FragmentInjector appear: one is imported from
 * app.splash and the other is written with its full package. Both must stay distinct when the list
 * is edited.
 */
public abstract class AppComponent implements FragmentComponent, FingerprintInjector, FeatureCatPageEntryPoint, HomeFragmentInjector, ChildFragmentInjector, Just4UPageEntryPoint, LocationAccessEntryPoint, MainFragmentInjector, Recommended4UFragmentInjector, RefillEntryPoint, LocalStoreInjector, StoreDetailsInjector, AppSettingsFragmentInjector, InfoFragmentInjector, MoreFragmentInjector, PrivacyFragmentInjector, PushNotificationsFragmentInjector, SettingsViewFragmentInjector, ModuleInjector, ModuleEntryPoint, FragmentInjector, CareRemindersFragmentInjector, ZalvaZoMembersCallback, PasswordFragmentInjector, PharmacyFragmentCallback, RxDetailsFragmentInjector, LinkedAccountsFragmentCallback, LinkedFamilyFragmentCallback, MyPrescriptionsFragmentCallback, RxTransferFragmentInjector, ProfileInjector, ProfileEntryPoint, MainRefillFragmentInjector, RxByNumberFragmentInjector, RxReceiptDetailFragmentInjector, RxReceiptFragmentInjector, RxReviewFragmentInjector, RxTransferReviewFragmentInjector, PaymentInjector, ValreZoFragmentInjector, UpcOfferByScanInjector, SheetInjector, ActivityInjector, AuthenticationFragmentEntryPoint, ConnectPharmacyFragmentEntryPoint, ConnectRewardsFragmentEntryPoint, LinkFamilyMemberFragmentEntryPoint, GenericFragmentEntryPoint, PlainFragmentEntryPoint, SignInOptionFragmentEntryPoint, PayPalEntryPoint, SheetEntryPoint, SheetInjectorD, SheetBaseInjector, SheetBaseEntryPoint, SheetBase, RewardsFragmentInjector, HiltFragmentEntryPoint, FragmentEntryPointM, FragmentEntryPointY, FragmentInjectorA, FragmentInjectorC, FragmentInjectorE, RewardsFragmentEntryPoint, StoreSelectorEntryPoint, WeeklyAdEntryPoint, PasswordRecoveryInjector, PharmacyFamilyInjector, OnboardingFragment_GeneratedInjector, OnboardingPageFragment_GeneratedInjector, BarcodeBottomSheetInjector, EmptyStateSheetInjector, PlaceholderScreenInjector, StoreSelectorScreenEntryPoint, WeeklyAdSheetInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, WebviewCacheFragmentInjector, WebviewShopFragmentInjector, ShopFragmentInjector, app.main.ui.di.FragmentInjector, RxImmunizationRequestFragmentInjector {
}
