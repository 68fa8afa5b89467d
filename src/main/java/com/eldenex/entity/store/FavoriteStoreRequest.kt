/*
 * Request body with a service token, Int lists to add and remove, a removeAll switch and an index,
 * all null by default.
 */
package com.eldenex.entity.store

import com.google.gson.annotations.SerializedName

data class FavoriteStoreRequest(
        @SerializedName("serviceToken")
        var serviceToken: String? = null,

        @SerializedName("add")
        var add: ArrayList<Int>? = null,

        @SerializedName("remove")
        var remove : ArrayList<Int>? = null,

        @SerializedName("removeAll")
        var removeAll : Boolean? = null,

        @SerializedName("index")
        var index : Int? = null)
