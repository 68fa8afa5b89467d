/*
 * Handles fragment results for the prescriptions screen, choosing what to do by request key. Every
 * result first clears the view model's pickup-available flag. Key "102" turns a location or store
 * choice into a store-search bundle and posts it to live data. Key "103" with result code 1
 * reloads the selected pickup store and submits the selection. Any other key only clears the flag.
 */
package com.eldenex.android.pharmacy

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import extras.LocationExtras
import util.BuildFlags

internal class FragmentResultListener(
    private val fragment: RxMyPrescriptionsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // getInt returns 0 when the key is absent, so a result without a code never matches the 1
        // checked under "103".
        val requestCode = bundle.getInt("fragmentResultCode")

        val fragment = this.fragment

        fragment.apply {
            // This is set before the key is inspected, so the flag is cleared even for unknown
            // keys.
            viewModel.isPickupAvailable = false

            when (requestKey) {
                "102" -> {
                    // The build flag picks between the typed extras reader and a direct
                    // getParcelable lookup.
                    val location: Parcelable? = if (BuildFlags.useTypedExtras) {
                        LocationExtras.read(bundle)
                    } else {
                        bundle.getParcelable("DATA_LOCATION")
                    }

                    val liveData = viewModel.navigationLiveData

                    // Without a location, the store-number flag decides between a search by store
                    // number and a search by ZIP.
                    if (location == null) {
                        when (bundle.getBoolean("DATA_IS_STORE_NUMBER")) {
                            true -> {
                                liveData.setValue(
                                    LocalStoreViewModel.createStoreNumberBundle(
                                        storeNumber = bundle.getString("DATA_STORE_NUMBER"),
                                        isChangePickup = false
                                    )
                                )
                            }
                            // Latitude and longitude are null here, so the search depends only on
                            // the ZIP string.
                            false -> {
                                liveData.setValue(
                                    LocalStoreViewModel.createLocationBundle(
                                        latitude = null,
                                        longitude = null,
                                        address = bundle.getString("DATA_ZIP"),
                                        isChangePickup = false
                                    )
                                )
                            }
                        }
                    } else {
                        // Only the fact that a location arrived matters in this branch; the
                        // coordinates come from the location provider's last known value.
                        val transferMyPrescriptionViewModel = viewModel
                        val provider = transferMyPrescriptionViewModel.locationProvider
                        // hasValue is checked before reading, and the value is still handled as
                        // nullable, so a null location yields null coordinates.
                        if (provider.lastLocation.hasValue()) {
                            val lastLocation: Location? = provider.lastLocation.value
                            liveData.setValue(
                                LocalStoreViewModel.createLocationBundle(
                                    latitude = lastLocation?.latitude,
                                    longitude = lastLocation?.longitude,
                                    address = null,
                                    isChangePickup = false
                                )
                            )
                        } else {
                            // With no last location, zero coordinates are posted, and to the
                            // transfer navigation live data rather than the navigation live data
                            // used above.
                            transferMyPrescriptionViewModel.transferNavLiveData.setValue(
                                LocalStoreViewModel.createLocationBundle(
                                    latitude = 0.0,
                                    longitude = 0.0,
                                    address = null,
                                    isChangePickup = false
                                )
                            )
                        }
                    }
                }
                "103" -> {
                    if (requestCode == 1) {
                        val vm = fragment.viewModel
                        val st = vm.storeManager.getSelectedPickupStore()
                        // The store is assigned to the view model before submitSelection is
                        // called.
                        vm.selectedStore = st
                        fragment.submitSelection()
                    }
                }
                else -> {
                }
            }
        }
        return
    }
}
