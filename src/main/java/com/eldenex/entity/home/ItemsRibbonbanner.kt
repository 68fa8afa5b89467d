/*
 * Gson holder for one ribbon banner.
 */
package com.eldenex.entity.home

import com.google.gson.annotations.SerializedName

class ItemsRibbonbanner {
    /**
     * Either JSON key fills this; Gson writes it despite the private setter.
     */
    @SerializedName(value = "ribbonbanner", alternate = ["ribbon_banner"])
    var ribbonbanner: Ribbonbanners? = null
        private set
}
