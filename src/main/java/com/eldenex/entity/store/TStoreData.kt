/*
 * Reads a reply with capitalised Status and Data keys; Data maps strings to TStoreNumbers.
 */
package com.eldenex.entity.store

import com.google.gson.annotations.SerializedName

class TStoreData{


        @SerializedName("Status")
        var status: String? = null

        @SerializedName("Data")
        var data: HashMap<String, TStoreNumbers>? = null

    }
