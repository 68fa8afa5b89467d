package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * Maps the "ContentTiles" key, which is capitalised, unlike the "contenttile" key one level above.
 */
class Contenttile {

    @b_2(":type")
    var type: String? = null

    @b_2("ContentTiles")
    var contentTiles: ContentTiles? = null
}
