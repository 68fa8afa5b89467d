package com.eldenex.entity.home.more.feature_categories

import ek.b_2

/**
 * Node holding the "FeatureCategories" object; that key is capitalised and matched exactly.
 */
class FeaturedCategories {
    @b_2(":type")
    var type: String? = null

    @b_2("FeatureCategories")
    var featureCategories: FeatureCategories? = null
}
