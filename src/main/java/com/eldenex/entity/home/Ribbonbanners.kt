/*
 * Read-only Gson model of a ribbon banner: label, link with target, logo image, text and its
 * rich-text flag.
 */
package com.eldenex.entity.home

import com.google.gson.annotations.SerializedName

class Ribbonbanners {
    /**
     * Private setters leave Gson, which writes fields reflectively, as the only writer.
     */
    @SerializedName("label")
    var label: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("logoImage")
    var logoImage: String? = null
        private set

    @SerializedName("target")
    var target: String? = null
        private set

    @SerializedName("text")
    var text: String? = null
        private set

    /**
     * Arrives as a string, not a boolean.
     */
    @SerializedName("textIsRich")
    var textIsRich: String? = null
        private set

    /**
     * The ":type" key, colon included, maps here.
     */
    @SerializedName(":type")
    var type: String? = null
        private set
}
