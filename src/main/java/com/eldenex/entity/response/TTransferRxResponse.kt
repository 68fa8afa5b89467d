package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Represents a response containing information about the transfer of prescriptions.
 * The response includes the order number associated with the transfer request.
 *
 * @property orderNumber The number of the order associated with the prescription transfer.
 */
class TTransferRxResponse {

    /**
     * The number of the order associated with the prescription transfer.
     */
    @SerializedName("orderNumber")
    var orderNumber: String? = null
}
