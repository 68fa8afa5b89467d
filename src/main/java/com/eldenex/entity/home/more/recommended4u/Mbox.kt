package com.eldenex.entity.home.more.recommended4u

import f.g.c.v.b

/**
 * Index is boxed, so a missing value stays null rather than zero.
 */
class Mbox {
    @b("index")
    var index: Int? = null

    @b("name")
    var name: String? = null

    @b("options")
    var options: List<Option>? = null
}
