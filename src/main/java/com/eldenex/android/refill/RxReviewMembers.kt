package com.eldenex.android.refill

import app.account4.PharmacyPersonalInfo
import app.preferences.PreferenceManager
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.RxReviewViewModel
import app.refill.PickupStoreManager

// Members the review screen calls on its view model's parts under its own names.

/**
 * The pickup store the review works with: the store manager's selected pickup store (current) and its
 * saved choice (update).
 */
internal val RxReviewViewModel.storeSource: PickupStoreManager get() = storeManager

internal fun PickupStoreManager.current(): Store? = getSelectedPickupStore()

internal fun PickupStoreManager.update(store: Store) = savePickupStore(store)

/**
 * The refill request's contact phone comes from the pharmacy profile that sign-in and the profile screen
 * save (PHARMACY_PERSONAL_INFO): its mobile number first, else its primary number.
 */
internal val RxReviewViewModel.profileRepository: PreferenceManager get() = featureStore

/** The saved pharmacy profile, null when none is saved. */
internal fun PreferenceManager.getProfile(): PharmacyPersonalInfo? = getPharmacyPersonalInfo()

internal fun PharmacyPersonalInfo.getMobileNumber(): String? = mobilePhoneNumber

internal fun PharmacyPersonalInfo.getPhoneNumber(): String? = primaryPhoneNumber
