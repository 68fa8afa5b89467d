package com.eldenex.entity.home.more.feature_categories

import ek.b_2

/**
 * Mapping for the featured-categories block; the list starts empty rather than null, unless the
 * payload sets it.
 */
class FeatureCategories {
    @b_2("featuredCategoriesLinkPath")
    var featuredCategoriesLinkPath: String? = null

    @b_2("featuredCategories")
    var featuredCategories: List<FeaturedCategory>? = ArrayList()
}
