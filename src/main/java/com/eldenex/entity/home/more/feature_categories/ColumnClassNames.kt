package com.eldenex.entity.home.more.feature_categories

import f.g.c.v.b

/**
 * Each property maps one fixed key; absent keys leave it null.
 */
class ColumnClassNames {
    @b("featured_categories")
    var featuredCategories: String? = null
}
