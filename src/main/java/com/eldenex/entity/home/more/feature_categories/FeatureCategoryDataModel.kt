package com.eldenex.entity.home.more.feature_categories

import ek.b_2

class FeatureCategoryDataModel {
    @b_2("title")
    var title: String? = null

    /**
     * The colon-prefixed keys are matched literally, so ":type" and ":items" must keep their exact
     * spelling.
     */
    @b_2(":type")
    var type: String? = null

    @b_2(":items")
    var items: Items? = null
}
