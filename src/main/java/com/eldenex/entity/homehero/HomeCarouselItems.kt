/*
 * Gson binding whose "root" key holds the carousel root data.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class HomeCarouselItems {
    @SerializedName("root")
    var homeCarouselRootData: HomeCarouselRootData? = null
}
