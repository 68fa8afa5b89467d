/*
 * Gson model mapping the "home_hero" key to a nullable string.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class ColumnClassNames {
    @SerializedName("home_hero")
    var homeHero: String? = null
}
