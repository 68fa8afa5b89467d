/*
 * Maps the lower-case "contenttile" key to the Contenttile wrapper.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class ItemsExtension {

    @SerializedName("contenttile")
    var contenttile: Contenttile? = null
}
