package com.eldenex.mvp.pharmacy

import android.content.Context
import android.os.Bundle
import app.account2.AccountManager
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ImmuneInfo
import com.eldenex.core.pharmacy.model.PersonalInfo
import com.google.gson.Gson
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.mvp.MvpPresenter
import com.eldenex.mvp.MvpView
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives the immunization request: loads the vaccines the pharmacy offers, keeps the store the
 * request goes to (chosen through the location-access and store-locator screens) and sends the
 * request to the pharmacy services. Personal details are asked for when the account holds no
 * pharmacy profile.
 */
class ImmunizationRequestPresenter(
    private val services: RAMobileServices,
    private val accountManager: AccountManager,
    private val context: Context
) : MvpPresenter<MvpView>() {

    private var store: Store? = RAApplication.selectedStore
    private var typesLoaded = false

    private fun screen(): ImmunizationRequestView? = view as? ImmunizationRequestView

    fun loadImmunizationTypes() {
        call(services.getImmunizationTypes()) { types ->
            typesLoaded = true
            screen()?.onImmunizationTypesLoaded(types)
        }
    }

    fun onImmunizationTypesSelected() {
        screen()?.updateSubmitButton()
    }

    /** No file tells what starting to type the personal details sets off; nothing happens. */
    fun onPersonalInfoEditStarted() {
    }

    fun onDetailsStepShown() {
        if (!typesLoaded) {
            loadImmunizationTypes()
        }
        val chosen = store
        if (chosen != null) {
            screen()?.onStoreSelected(StoreCardModel(chosen), StoreCardStyle.SELECTED, true)
        }
    }

    fun isStoreSelected(): Boolean = store != null

    fun isPersonalInfoRequired(): Boolean = accountManager.sessionStorage.getPharmacyPersonalInfo() == null

    fun resolveStore(store: Store): Store {
        this.store = store
        return store
    }

    /**
     * The store locator hands a store back only when opened to pick one (EXTRA_IS_CHANGE_PICKUP); the location question's
     * "Change Pickup" scene (18) answers with such a bundle, which [onLocationAccessResult] hands on to the locator.
     */
    fun changeStore() {
        if (RAApplication.isLocationAccessHandled) {
            screen()?.openLocalStore(Bundle().apply { putBoolean("EXTRA_IS_CHANGE_PICKUP", true) })
        } else {
            screen()?.openLocationAccess(Bundle().apply { putInt("SCENE_INDEX", 18) })
        }
    }

    fun onLocationAccessResult(bundle: Bundle) {
        screen()?.openLocalStore(bundle)
    }

    fun onLocalStoreResult(bundle: Bundle) {
        onResultOk(bundle)
    }

    /** A store handed back (the locator's "BUNDLE_STORE" JSON, or the one it left selected) becomes the request's store. */
    fun onResultOk(bundle: Bundle) {
        val picked = bundle.getString(KEY_STORE)?.let { Gson().fromJson(it, Store::class.java) } ?: RAApplication.selectedStore ?: return
        screen()?.onStoreSelected(StoreCardModel(picked), StoreCardStyle.SELECTED, true)
        screen()?.updateSubmitButton()
    }

    fun submit(immuneInfo: ImmuneInfo) {
        val chosen = store
        if (chosen != null) {
            immuneInfo.setStoreNumber(chosen.storeNumber)
        }
        call(services.requestImmunization(immuneInfo)) { _ ->
            view?.showMessage(context.getString(R.string.immunization_request_sent, chosen?.storeNumber ?: ""))
        }
    }

    fun submitWithPersonalInfo(immuneInfo: ImmuneInfo, personalInfo: PersonalInfo) {
        immuneInfo.setPersonalInfo(personalInfo)
        submit(immuneInfo)
    }

    /** Runs [request] off the main thread behind the view's progress dialog; a refusal shows its message. */
    private fun <T> call(request: Single<RAResponseWrapper<T>>, onData: (T?) -> Unit) {
        view?.showLoading()
        calls.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.hideLoading()
                    if (response.status == "SUCCESS") {
                        onData(response.data)
                    } else {
                        view?.showMessage(response.errorMessage ?: "")
                    }
                }, { error ->
                    view?.hideLoading()
                    view?.showMessage(error.message ?: error.toString())
                })
        )
    }

    companion object {
        const val KEY_STORE = "BUNDLE_STORE"
    }
}
