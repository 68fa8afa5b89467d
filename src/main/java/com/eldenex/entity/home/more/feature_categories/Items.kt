package com.eldenex.entity.home.more.feature_categories

import ek.b_2

/**
 * Wrapper whose "root" key leads to the nested Root node.
 */
class Items {
    @b_2("root")
    var root: Root? = null
}
