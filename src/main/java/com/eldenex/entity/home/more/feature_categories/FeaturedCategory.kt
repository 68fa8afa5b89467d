package com.eldenex.entity.home.more.feature_categories

import ek.b_2
import java.io.Serializable

/**
 * Fields default to empty strings rather than null; Serializable allows passing instances between
 * screens.
 */
class FeaturedCategory : Serializable {
    @b_2("thumbnailImage")
    var thumbnailImage = ""

    @b_2("path")
    var path = ""

    @b_2("title")
    var title = ""
}
