/*
 * Routes fragment results for the refill screen by request key into the fragment's view model. The
 * integer under fragmentResultCode is read first, and each branch acts only when it equals 1.
 * Unknown keys are ignored. Branches either set view model LiveData fields or start RxJava work on
 * the account or store managers. That work hands its outcomes to consumer classes built around the
 * view model.
 */
package com.eldenex.android.home

import android.os.Bundle
import android.os.Parcelable
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import app.core.ApiLevelFlags
import app.refill.RefillErrorConsumer
import app.refill.RefillErrorForwardConsumer
import app.refill.RefillHttpErrorConsumer
import app.refill.RefillSignUpConsumer
import app.refill.RefillSuccessConsumer
import app.refill.StoreSelectConsumer

class RefillFragmentResultListener(
    private val fragment: RefillFragment
) : (String, Bundle) -> Unit {

    /**
     * A bundle without fragmentResultCode reads as 0, which no branch acts on.
     */
    override fun invoke(requestCode: String, data: Bundle) {
        val resultCode: Int = data.getInt("fragmentResultCode")

        // Keys 6 and 4 share the sign-in handling.
        when {
            "102" == requestCode -> handleLocalStoreResult(resultCode, data)
            "5" == requestCode -> handleLeavePharmacyResult(resultCode, data)
            "108" == requestCode -> handleStoreSelectionResult(resultCode)
            "6" == requestCode || "4" == requestCode -> handleSignInResult(resultCode)
            else -> return
        }
    }

    private fun handleLocalStoreResult(resultCode: Int, data: Bundle) {
        if (resultCode == 1) {
            fragment.viewModel.run {
                // The typed getParcelable overload is used on Tiramisu and later, and the
                // deprecated untyped one before that.
                val location = if (ApiLevelFlags.isTiramisuOrLater) {
                    data.getParcelable("DATA_LOCATION", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<Parcelable>("DATA_LOCATION")
                }

                // With a location present, stores are refetched. Otherwise bundleEvent gets a
                // bundle built from the store number or from the zip, depending on
                // DATA_IS_STORE_NUMBER.
                if (location != null) {
                    fetchStores(false)
                } else {
                    val isStoreNumber = data.getBoolean("DATA_IS_STORE_NUMBER")

                    bundleEvent.value = if (isStoreNumber) {
                        LocalStoreViewModel.createStoreNumberBundle(data.getString("DATA_STORE_NUMBER"), true)
                    } else {
                        LocalStoreViewModel.createLocationBundle(null, null, data.getString("DATA_ZIP"), true)
                    }
                }
            }
        }
    }

    private fun handleLeavePharmacyResult(resultCode: Int, data: Bundle) {
        if (resultCode == 1) {
            // The progress dialog is dismissed before the sign-out request starts.
            fragment.dismissProgressDialog()
            fragment.viewModel.run {
                // Loading is set first. Sign-out then runs on the io scheduler, and its result is
                // delivered on the main scheduler to consumers that also receive the original
                // bundle.
                loading.value = true
                accountManager.signOut()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(RefillSuccessConsumer(data, this), RefillHttpErrorConsumer(data, this))
            }
        }
    }

    private fun handleStoreSelectionResult(resultCode: Int) {
        if (resultCode == 1) {
            fragment.viewModel.run {
                (if (storeManager.getSelectedPickupStore() != null) {
                    io.reactivex.rxjava3.core.Observable.just(storeManager.getSelectedPickupStore()!!)
                } else {
                    null
                })?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    ?.subscribe(StoreSelectConsumer(this), RefillErrorConsumer(this))
            }
        }
    }

    private fun handleSignInResult(resultCode: Int) {
        if (resultCode == 1) {
            fragment.dismissProgressDialog()

            fragment.viewModel.run {
                with(accountManager) {
                    // An enrolled pharmacy account is marked logged in, and prescriptions open
                    // with an empty bundle. Otherwise loading is set and a returned standard
                    // session is fetched on io and delivered on main.
                    if (isPharmacyEnrolled()) {
                        setPharmacyLoggedIn(true)

                        openPrescriptions.value = Bundle.EMPTY
                    } else {
                        loading.value = true
                        getStandardSession()?.let { sess ->
                            sess.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                ?.subscribe(RefillSignUpConsumer(this@run), RefillErrorForwardConsumer(this@run))
                        }
                    }
                }
            }
        }
    }
}
