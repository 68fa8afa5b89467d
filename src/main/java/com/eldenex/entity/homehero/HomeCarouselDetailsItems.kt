/*
 * Holds the Carousel found under the JSON key "carousel".
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class HomeCarouselDetailsItems {

    @SerializedName("carousel")
    var carouselItems: Carousel? = null
}
