package com.eldenex.entity.home

import f.g.c.v.b

class ItemsRibbonbanner {
    /**
     * Either spelling of the key fills this field, so both payload variants map to one property.
     */
    @b(value = "ribbonbanner", alternate = ["ribbon_banner"])
    var ribbonbanner: Ribbonbanners? = null
        private set
}
