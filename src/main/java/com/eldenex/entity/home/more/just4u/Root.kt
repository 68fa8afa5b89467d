package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * The colon-prefixed keys must match exactly as written.
 */
class Root {

    @b_2(":type")
    var type: String? = null

    @b_2(":items")
    var items: ItemsExtension? = null
}
