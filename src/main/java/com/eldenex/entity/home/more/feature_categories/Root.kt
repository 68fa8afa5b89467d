package com.eldenex.entity.home.more.feature_categories

import ek.b_2

/**
 * Middle level of the nesting: DataModel, Items, Root, ItemsExtension, FeaturedCategories.
 */
class Root {
    @b_2(":type")
    var type: String? = null

    @b_2(":items")
    var items: ItemsExtension? = null
}
