/*
 * Refill result holding a message, a confirmation number, and one status entry per prescription
 * under the key prescription_refill_status.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

class TRefillResponse {
    @JvmField
    var messageText: String? = null
    @JvmField
    var messageCode: String? = null
    @JvmField
    var confirmationNo: Int = 0

    @JvmField
    @SerializedName("prescription_refill_status")
    var status: List<TPrescriptionRefillStatus>? = null

    /**
     * Declared inner, so Kotlin code can only create an instance through an existing
     * TRefillResponse.
     */
    inner class TPrescriptionRefillStatus {
        @JvmField
        var rxNumber: String? = null
        @JvmField
        var refillMsg: String? = null
        @JvmField
        var refillResult: String? = null
        /**
         * The url field is bound to the JSON key new_co_url, not to its own name.
         */
        @JvmField
        @SerializedName("new_co_url")
        var url: String? = null

    }
}
