package com.eldenex.entity.home.more.feature_categories

import ek.b_2

/**
 * Maps the "featured_categories" key, which uses an underscore, unlike its neighbours.
 */
class ItemsExtension {
    @b_2("featured_categories")
    var featuredCategories: FeaturedCategories? = null
}
