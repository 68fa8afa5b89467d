package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * Wrapper whose "root" key leads to the nested Root node.
 */
class Items {

    @b_2("root")
    var root: Root? = null
}
