package com.eldenex.entity.home.more.recommended4u

import f.g.c.v.b

/**
 * Null means the key was absent, which differs from an empty list.
 */
class RecommendedForYouDataModel {
    @b("mboxes")
    var mboxes: List<Mbox>? = null
}
