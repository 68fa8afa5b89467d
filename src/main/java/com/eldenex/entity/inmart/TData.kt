/*
 * Page of offers: Gson maps totalRecords and an offerList of TOffer, which stays null when absent.
 */
package com.eldenex.entity.inmart

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TData(
    @SerializedName("totalRecords") var totalRecords: Int?,
    @SerializedName("offerList") val offerList: ArrayList<TOffer>? = null
)
