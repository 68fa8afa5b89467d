/*
 * Wrapper whose iso JSON key Gson parses into a java.util.Date.
 */
package com.eldenex.entity.inmart

import com.google.gson.annotations.SerializedName

import java.util.Date

class TDate {
    @SerializedName("iso")
    var iso: Date? = null
}
