package com.eldenex.feature.rewards.model

import com.eldenex.entity.TFlyer

/**
 * The weekly-ad flyers found for a postal code ([data]) and the request they answer ([meta]). A feed
 * that answers a postal code the user has since left is [isNeverReadAble]: the screens drop it.
 */
data class FlyerFeed(
    val data: Data?,
    val meta: Meta?,
    val isNeverReadAble: Boolean = false,
) {
    data class Data(val array: List<TFlyer>?)

    data class Meta(val postalCode: String, val locale: String)
}
