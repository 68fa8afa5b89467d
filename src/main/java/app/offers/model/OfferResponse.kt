/*
 * Gson model of an offer response holding offer ids, categories and a message, each left null when
 * absent.
 */
package app.offers.model

import com.google.gson.annotations.SerializedName

public class OfferResponse {

    /**
     * The JSON key is offerIDs, spelled differently from the property.
     */
    @SerializedName("offerIDs")
    public var offerIds: List<String>? = null

    @SerializedName("categories")
    public var categories: List<String>? = null

    @SerializedName("message")
    public var message: String? = null
}
