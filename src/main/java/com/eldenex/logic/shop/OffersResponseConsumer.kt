/*
 * Handles the sorted-offers response for the scan flow and publishes the outcome on
 * UpcOfferByScanViewModel.bundleState. On a SUCCESS status with a non-empty offer list, it clears
 * loadingState, converts each offer and publishes a navigation bundle carrying the constructor's
 * category id. Every other response is logged and yields an empty Bundle.
 */
package com.eldenex.logic.shop

import crash.CrashLogger
import android.os.Bundle
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import app.errors.ApiException
import util.CollectionsUtil
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

class OffersResponseConsumer<T>(val viewModel: UpcOfferByScanViewModel, val categoryId: String) : Consumer<ValreZoResponse<TData>> {
    override fun accept(response: ValreZoResponse<TData>) {
            val status:Boolean = response.status == "SUCCESS"
            val s: UpcOfferByScanViewModel = this.viewModel

            if (status) {
                val data:TData? = response.data
                val offerList = data?.offerList
                if (offerList != null && offerList.isNotEmpty()) {
                    // loadingState is cleared only on this path; the failure path below leaves it
                    // as it was.
                    s.loadingState.value = false
                    val offers: ArrayList<TOffer>? = response.data?.offerList

                    val listOf:ArrayList<Offer> = ArrayList<Offer>()

                    // convert to offer obj
                    for (offer in offers!!) {
                        val converted: Offer = CollectionsUtil.toOffer(offer!!)
                        // Each converted offer is marked taxable when the account has a username.
                        converted.isTaxable = s.accountManager.hasUsername()
                        listOf.add(converted)
                    }
                  // The converted list is not published; only its size picks the bundle. offerList
                  // was checked non-empty above and each element adds one entry, so two offers
                  // give size 2 and the category bundle.
                  if (listOf.size > 0) {
                        // Offer ids are passed as an empty string, so only the category id from
                        // the constructor is carried.
                        s.bundleState.value = UpcOfferByScanViewModel.OfferBundleFactory.createBundle("", categoryId)
                    } else {
                        s.bundleState.value =  Bundle()
                    }
                    return
                }
            }
            // The logged message combines errorMessage and errorCode through
            // ApiException.messageWithCode.
            CrashLogger.logError("get_sorted_offers_by_categories", ApiException(
                ApiException.messageWithCode(
                        response.errorMessage,
                        response.errorCode)))
            // Every failure path publishes an empty Bundle, so the observer always receives a value.
            s.bundleState.value = Bundle()
    }
}
