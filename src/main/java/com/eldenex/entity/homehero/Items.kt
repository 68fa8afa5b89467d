/*
 * Gson binding whose "root" key holds the Root node.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class Items {
    @SerializedName("root")
    var root: Root? = null
}
