package com.eldenex.android.shop

import app.offers.model.OfferMeta

/**
 * A single shared instance, since it keeps no state.
 */
object EmptyMapHandler : (HashMap<Int, OfferMeta>) -> Unit {
    // The result is ignored
    override fun invoke(result: HashMap<Int, OfferMeta>) { }
}
