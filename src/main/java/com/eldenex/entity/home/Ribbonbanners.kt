package com.eldenex.entity.home

import f.g.c.v.b

/**
 * Setters are private, so values come only from deserialization; a leading colon in a key is part
 * of the name.
 */
class Ribbonbanners {
    @b("label")
    var label: String? = null
        private set

    @b("link")
    var link: String? = null
        private set

    @b("logoImage")
    var logoImage: String? = null
        private set

    @b("target")
    var target: String? = null
        private set

    @b("text")
    var text: String? = null
        private set

    @b("textIsRich")
    var textIsRich: String? = null
        private set

    @b(":type")
    var type: String? = null
        private set
}
