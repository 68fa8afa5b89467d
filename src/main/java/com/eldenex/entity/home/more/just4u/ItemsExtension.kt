package com.eldenex.entity.home.more.just4u

import ek.b_2

/**
 * Maps the lowercase "contenttile" key.
 */
class ItemsExtension {

    @b_2("contenttile")
    var contenttile: Contenttile? = null
}
