package com.eldenex.entity.home

import f.g.c.v.b

/**
 * The nested items object holds only the ribbon banner, under either key spelling.
 */
class TRoots {
    @b(":items")
    var items: ItemsRibbonbanner? = null
        private set

    @b(":itemsOrder")
    var itemsOrder: List<String>? = null
        private set

    @b(":type")
    var type: String? = null
        private set
}
