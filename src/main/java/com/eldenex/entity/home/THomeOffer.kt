/*
 * Gson model of a home offer block with a title, template type and type, plus ":items" holding a
 * root subtree and ":itemsOrder" key names.
 */
package com.eldenex.entity.home

import com.google.gson.annotations.SerializedName

class THomeOffer {
    @SerializedName(":items")
    var items: TItem? = null
        private set

    /**
     * Only "root" is mapped under items, so other named keys are dropped.
     */
    @SerializedName(":itemsOrder")
    var itemsOrder: List<String>? = null
        private set

    @SerializedName("templateType")
    var templateType: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName(":type")
    var type: String? = null
        private set
}
