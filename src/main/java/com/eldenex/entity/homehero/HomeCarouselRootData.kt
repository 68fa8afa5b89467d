/*
 * Gson binding mapping the ":items" key to carousel detail items.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class HomeCarouselRootData {
    @SerializedName(":items")
    var homeCarouselDetailsItems: HomeCarouselDetailsItems? = null
}
