/*
 * A carousel whose items arrive as a JSON object keyed by strings, so Gson builds a map rather
 * than a list.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

data class Carousel(var id: Long = 0,
                    @field:SerializedName("CarouselItems") var carouselItemsMap: Map<String, CarouselItem>? = null,
                    @field:SerializedName(":type") var type: String? = null)
