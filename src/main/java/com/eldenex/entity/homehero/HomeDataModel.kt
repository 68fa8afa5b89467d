/*
 * Gson binding for a node's ":items", "title" and ":type" keys; any key absent from the JSON
 * leaves its field null.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class HomeDataModel {
    @SerializedName(":items")
    var items: Items? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName(":type")
    var type: String? = null
}
