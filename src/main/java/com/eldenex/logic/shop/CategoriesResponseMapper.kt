/*
 * Turns a categories API response into the observable list used by
 * ValreZoViewModel.loadCategories. A successful, non-empty payload passes through unchanged; any
 * other response is logged and replaced by an empty list.
 */
package com.eldenex.logic.shop

import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import crash.CrashLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.errors.ApiException
import app.offers.model.OfferDetail
import java.util.ArrayList

class CategoriesResponseMapper<T, R>(val viewModel: ValreZoViewModel) : Function<ValreZoResponse<List<OfferDetail>>, Observable<List<OfferDetail>>> {
    override fun apply(response: ValreZoResponse<List<OfferDetail>>): Observable<List<OfferDetail>> {

        if (response.status == "SUCCESS") {
            val data: List<OfferDetail>? = response.data
            if (data != null && !data.isEmpty()) {
                return Observable.just(response.data!!)
            }
        }
        // This is reached on a non-SUCCESS status and also on SUCCESS with null or empty data.
        // Emitting an empty list instead of an error keeps the downstream flatMap in
        // loadCategories running, and that flatMap then adds no header entries.
        CrashLogger.logError("offers_categories", ApiException(response.errorCode))
        return Observable.just<List<OfferDetail>>(ArrayList())
    }
}
