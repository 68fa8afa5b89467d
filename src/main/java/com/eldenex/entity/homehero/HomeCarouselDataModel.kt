package com.eldenex.entity.homehero

import ek.b_2

/**
 * Entry point for the hero carousel payload; items lead to the carousel.
 */
class HomeCarouselDataModel {

    @b_2("title")
    var title: String? = null

    @b_2(":type")
    var type: String? = null

    @b_2(":items")
    var items: HomeCarouselItems? = null

}
