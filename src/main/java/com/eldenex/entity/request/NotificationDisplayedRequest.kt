/*
 * Request body that sends the link IDs of displayed notifications with a service token; both
 * values are required and non-null.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class NotificationDisplayedRequest(

    @SerializedName("linkIds")
    val linkIds: List<String>,

    @SerializedName("serviceToken")
    val serviceToken: String,
)
