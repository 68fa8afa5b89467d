package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * The link path defaults to an empty string; the category list starts empty but may be set to
 * null.
 */
class ContentTiles {

    @b_2("contentTileLinkPath")
    var contentTileLinkPath = ""

    @b_2("contentTilecategories")
    var contentTilecategories: List<ContentTilecategory>? = ArrayList()
}
