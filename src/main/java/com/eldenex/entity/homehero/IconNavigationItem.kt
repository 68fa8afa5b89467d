/*
 * Gson binding for one navigation icon's image, path, title and alt text, each null when its key
 * is missing; the unannotated id maps to an "id" key and defaults to 0.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

data class IconNavigationItem(
    var id: Long = 0,
    @SerializedName("iconNavigationImage")
    var iconNavigationImage: String? = null,
    @SerializedName("iconNavigationPath")
    var iconNavigationPath: String? = null,
    @SerializedName("iconNavigationTitle")
    var iconNavigationTitle: String? = null,
    @SerializedName("iconNavigationAlt")
    var iconNavigationAlt: String? = null
)
