package com.eldenex.entity.homehero

import ek.b_2

/**
 * Maps the "carousel" key; the property name says items but holds one Carousel.
 */
class HomeCarouselDetailsItems {

    @b_2("carousel")
    var carouselItems: Carousel? = null
}
