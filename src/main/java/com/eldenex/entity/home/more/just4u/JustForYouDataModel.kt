package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * Top of the chain: Items, Root, ItemsExtension, Contenttile, ContentTiles.
 */
class JustForYouDataModel {

    @b_2("title")
    var title: String? = null

    @b_2(":type")
    var type: String? = null

    @b_2(":items")
    var items: Items? = null
}
