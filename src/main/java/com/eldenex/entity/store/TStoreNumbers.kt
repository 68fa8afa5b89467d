/*
 * Holds a single defaultTime string, used as TStoreData's map values.
 */
package com.eldenex.entity.store

import com.google.gson.annotations.SerializedName

class TStoreNumbers{
        @SerializedName("defaultTime")
        var defaultTime: String? = null
    }
