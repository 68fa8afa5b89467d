/*
 * One Gson-mapped mbox: nullable index, name and list of Option.
 */
package com.eldenex.entity.home.more.recommended4u

import com.google.gson.annotations.SerializedName

class Mbox {
    /**
     * Boxed Int stays null when the key is absent.
     */
    @SerializedName("index")
    var index: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("options")
    var options: List<Option>? = null
}
