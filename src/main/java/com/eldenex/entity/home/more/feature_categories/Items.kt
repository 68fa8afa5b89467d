/*
 * Links the top-level ":items" object to its "root" child.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class Items {
    @SerializedName("root")
    var root: Root? = null
}
