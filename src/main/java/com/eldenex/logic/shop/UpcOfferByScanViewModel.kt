/*
 * Holds the LiveData state and service handles for the offer-by-scan screen.
 * OffersResponseConsumer reads accountManager from here and writes loadingState and bundleState.
 * OfferBundleFactory builds the navigation Bundle for that flow. The class issues no requests
 * itself; it only exposes state and dependencies to consumers and observers.
 */
package com.eldenex.logic.shop

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account2.AccountManager
import app.core.DebugLog
import app.featureflag.FeatureFlagRepository
import app.offers.model.OfferResponse
import app.preferences.InMartTokenStore
import app.rewards.bonuscash.AddRewardsAccount
import com.eldenex.core.shop.Offer
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.DigitalCouponService
import com.eldenex.logic.rest.service.RAMobileServices
import toolbar.MessageStore
import java.util.ArrayList

class UpcOfferByScanViewModel(
    val digitalCouponService: DigitalCouponService,
    val accountManager: AccountManager,
    val mobileServices: RAMobileServices,
    val userSession: InMartTokenStore,
    toolbarStatusStream: MessageStore,
    loyaltyRepository: AddRewardsAccount,
    featureFlagRepository: FeatureFlagRepository
)  : BaseViewModel() {

    /**
     * Exposes the constructor's MessageStore under a different property name.
     */
    val toolbarStatus = toolbarStatusStream
    val featureFlagRepository: FeatureFlagRepository = featureFlagRepository
    val emptyString: String = ""
    /**
     * Set to false by OffersResponseConsumer once a non-empty offer list arrives; nothing here
     * sets it to true.
     */
    val loadingState   = MutableLiveData<Boolean>()
    /**
     * Set by OffersResponseConsumer to either a navigation bundle or an empty Bundle.
     */
    val bundleState   = MutableLiveData<Bundle>()
    val offersState   = MutableLiveData<ArrayList<Offer>>()
    val categoryState   = MutableLiveData<String>()
    val responseState   = MutableLiveData<RAResponseWrapper<OfferResponse>>()
    val errorState   = MutableLiveData<Throwable>()
    val logger = DebugLog()

    /**
     * Every bundle it builds carries the same three string keys, with FROM fixed to "UPC". For
     * example, createBundle("", "12") yields OFFER_IDS "", CATEGORY "12" and FROM "UPC".
     */
    object OfferBundleFactory {
        fun createBundle(offerIds: String, categorys: String): Bundle {
            val bundle = Bundle()
            bundle.putString("OFFER_IDS", offerIds)
            bundle.putString("CATEGORY", categorys)
            bundle.putString("FROM", "UPC")
            return bundle
        }
    }

    val errorStateSource   = MutableLiveData<Throwable?>()
    /**
     * errorStateView is the same MutableLiveData instance as errorStateSource, not a copy, so
     * writes through either name reach the same observers.
     */
    val errorStateView : MutableLiveData<Throwable?> =errorStateSource



}
