/*
 * Gson model mapping the "contenttile" key to a nullable string.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class ColumnClassNames {
    @SerializedName("contenttile")
    var contenttile: String? = null
}
