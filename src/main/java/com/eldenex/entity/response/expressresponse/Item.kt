package com.eldenex.entity.response.expressresponse

import f.g.c.v.b
/**
 * One line item of a recent order; qty is kept as a string exactly as sent, not parsed.
 */
class Item {
    @b("name")
    var name: String? = null

    @b("image_url")
    var imageUrl: String? = null

    @b("sku")
    var sku: String? = null

    @b("qty")
    var qty: String? = null
}
