/*
 * Gson binding mapping the "icon_navigation" key to an IconNavigation block.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class ItemsExtension  {
    @SerializedName("icon_navigation")
    var iconNavigation: IconNavigation? = null
}
