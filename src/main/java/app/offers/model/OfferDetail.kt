/*
 * Gson model for one offer detail; keys map through SerializedName, and missing keys keep the
 * defaults below.
 */
package app.offers.model

import com.google.gson.annotations.SerializedName

public class OfferDetail {

    @SerializedName("id")
    public var id: String? = null

    @SerializedName("name")
    public var name: String? = null

    @SerializedName("key")
    public var key: String? = null

    @SerializedName("value")
    public var value: Int = 0

    /**
     * Has no SerializedName, so Gson matches it by the field name enabled.
     */
    public var enabled: Boolean = false
}
