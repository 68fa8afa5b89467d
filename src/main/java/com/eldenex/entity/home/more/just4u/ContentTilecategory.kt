package com.eldenex.entity.home.more.just4u

import ek.b_2
import java.io.Serializable

/**
 * Serializable tile entry; every field is nullable, so callers must handle a missing title, image
 * or path.
 */
class ContentTilecategory : Serializable {

    @b_2("contentType")
    var contentType: String? = null

    @b_2("title")
    var title: String? = null

    @b_2("thumbnailImage")
    var thumbnailImage: String? = null

    @b_2("path")
    var path: String? = null
}
