package com.eldenex.entity.home

import f.g.c.v.b

/**
 * Keys starting with a colon must keep the colon, or those fields read as null.
 */
class THomeOffer {
    @b(":items")
    var items: TItem? = null
        private set

    @b(":itemsOrder")
    var itemsOrder: List<String>? = null
        private set

    @b("templateType")
    var templateType: String? = null
        private set

    @b("title")
    var title: String? = null
        private set

    @b(":type")
    var type: String? = null
        private set
}
