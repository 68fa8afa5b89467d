package com.eldenex.entity.home.more.recommended4u

import ek.b_2

class Option {

    @b_2("content")
    var content: String? = null

    @b_2("type")
    var type: String? = null

    /**
     * The payload key is singular "item" while the property is named items.
     */
    @b_2("item")
    var items: List<RecommendedForYouItem>? = null
}
