/*
 * Holds the customer's subscription flag from the customer's extension_attributes key.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class ExtensionAttributes_ {

    @SerializedName("is_subscribed")
    var isSubscribed: Boolean? = null

}
