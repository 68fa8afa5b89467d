/*
 * Request body carrying one optional service token, serialized as serviceToken.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class PrescriptionHistoryRequest(

    @SerializedName("serviceToken") var serviceToken: String? = null

)
