/*
 * Top-level Gson model holding the Mbox list under "mboxes".
 */
package com.eldenex.entity.home.more.recommended4u

import com.google.gson.annotations.SerializedName

class RecommendedForYouDataModel {
    @SerializedName("mboxes")
    var mboxes: List<Mbox>? = null
}
