package com.eldenex.entity.home.more.just4u

import f.g.c.v.b

/**
 * The key is all lowercase and must match the payload exactly.
 */
class ColumnClassNames {
    @b("contenttile")
    var contenttile: String? = null
}
