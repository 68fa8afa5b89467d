/*
 * Supplies a single points link-tracking event; its map values keep capital letters, unlike the
 * bonus cash link.
 */
package rewards.history

import analytics2.ActionLinkTrackingEvent

class PointsLinkMap(map: Map<String, String>) : ActionLinkTrackingEvent(map) {


    companion object {
        /**
         * Shared instance built once from three constant key-value pairs.
         */
        val POINTS_LINK = PointsLinkMap(
            mapOf(
                "riteapp.linkname" to "View Activity",
                "riteapp.linksubject" to "My Points",
                "riteapp.linklocation" to "Shopwell Rewards"
            )
        )
    }
}
