/*
 * Handles fragment results for RxByNumberFragment as a callback taking a request key and a Bundle.
 * Every call clears owner.waitingForResult, but further work happens only for resultCode 1 under
 * request "102" or "109". For "102", a present location triggers loading of nearby stores;
 * otherwise nearbyBundle is set from either a store number or a ZIP. For "109", the selected
 * pickup store is copied into the view model, then field errors are cleared and the phone number
 * is submitted again.
 */
package com.eldenex.android.refill

import android.os.Bundle
import android.os.Parcelable
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.refill.RxByNumberViewModel
import app.core.ApiLevelFlags
import app.di.getViewModel
import pharmacy.rx.BundleLocationReader

/**
 * [RxByNumberResultListener]
 *
 * Handles fragment results delivered to [RxByNumberFragment].
 */
class RxByNumberResultListener(private val owner: RxByNumberFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(requestCode: String, data: Bundle) {
        // getInt returns 0 when the key is absent, so a result without a code never matches 1.
        val resultCode = data.getInt("fragmentResultCode")

        owner.waitingForResult = false

        if (requestCode == "102" &&
            resultCode == 1
        ) {
            val viewModel: RxByNumberViewModel = owner.getViewModel()
            // Only whether a location is present matters here; its value is not passed to the view
            // model.
            val location: Parcelable? = if (ApiLevelFlags.isTiramisuOrLater) {
                BundleLocationReader.read(data) as Parcelable?
            } else {
                data.getParcelable("DATA_LOCATION")
            }
            if (location != null) {
                viewModel.loadNearbyStores()
            } else {
                // getBoolean returns false when the key is missing, so such a result takes the ZIP
                // branch.
                val isStoreNumber = data.getBoolean("DATA_IS_STORE_NUMBER")
                viewModel.nearbyBundle.setValue(
                    if (isStoreNumber) {
                        LocalStoreViewModel.LocatorExtras.createStoreNumberBundle(
                            data.getString("DATA_STORE_NUMBER"),
                            false,
                        )
                    } else {
                        LocalStoreViewModel.LocatorExtras.createLocationBundle(
                            null,
                            null,
                            data.getString("DATA_ZIP"),
                            false,
                        )
                    },
                )
            }
        } else if (requestCode == "109" &&
            resultCode == 1
        ) {
            owner.getViewModel().apply {
                this.store = this@apply.storeManager.getSelectedPickupStore()
            }

            // The store is set before errors are cleared and the number is submitted, so
            // submitPhoneNumber runs with the updated store.
            owner.clearFieldErrors()
            owner.submitPhoneNumber()
        }
    }
}
