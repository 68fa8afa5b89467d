/*
 * Currency codes and conversion rates for a cart, mapped from snake_case keys.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Currency {
    @SerializedName("global_currency_code")
    var globalCurrencyCode: String? = null

    @SerializedName("base_currency_code")
    var baseCurrencyCode: String? = null

    @SerializedName("store_currency_code")
    var storeCurrencyCode: String? = null

    @SerializedName("quote_currency_code")
    var quoteCurrencyCode: String? = null

    /**
     * The four rates are typed Int, so only whole numbers such as 1 parse. A value like 1.25 makes
     * Gson throw rather than round.
     */
    @SerializedName("store_to_base_rate")
    var storeToBaseRate: Int? = null

    @SerializedName("store_to_quote_rate")
    var storeToQuoteRate: Int? = null

    @SerializedName("base_to_global_rate")
    var baseToGlobalRate: Int? = null

    @SerializedName("base_to_quote_rate")
    var baseToQuoteRate: Int? = null
}
