/*
 * Gson binding for a root node: its ":items" extension and ":type" tag.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class Root {
    @SerializedName(":items")
    var items: ItemsExtension? = null

    @SerializedName(":type")
    var type: String? = null
}
