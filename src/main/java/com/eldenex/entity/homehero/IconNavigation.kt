/*
 * Gson binding for an icon navigation block: items keyed by string under "IconNavigation", plus a
 * ":type" tag.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

data class IconNavigation(
    var id: Long = 0,
    @field:SerializedName("IconNavigation")
    var iconNavigationList: Map<String, IconNavigationItem>? = null,
    @SerializedName(":type")
    var typeIconNavigation: String? = null
) {
}
