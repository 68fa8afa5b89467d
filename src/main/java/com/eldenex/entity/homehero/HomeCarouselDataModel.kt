/*
 * Entry point of the home carousel JSON: a title, a ":type" tag and an ":items" object.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class HomeCarouselDataModel {

    @SerializedName("title")
    var title: String? = null

    @SerializedName(":type")
    var type: String? = null

    @SerializedName(":items")
    var items: HomeCarouselItems? = null

}
