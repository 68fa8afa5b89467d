package com.eldenex.entity.homehero

import ek.b_2

/**
 * Items arrive keyed by string in a map, so their order is not the payload order.
 */
data class Carousel(var id: Long = 0,
                    @field:b_2("CarouselItems") var carouselItemsMap: Map<String, CarouselItem>? = null,
                    @field:b_2(":type") var type: String? = null)
