/*
 * Wraps an untyped payload read from the capitalized JSON key Data.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class PrescriptionHistoryResponse(

    @SerializedName("Data") var data: Any?

)
