/*
 * Supplies a single bonus cash link-tracking event whose link name, subject and location are fixed
 * in lowercase.
 */
package rewards.history

import analytics2.ActionLinkTrackingEvent

class BonusCashLinkMap(map: Map<String, String>) : ActionLinkTrackingEvent(map) {


    companion object {
        /**
         * The one shared instance, built once from a constant map of three keys.
         */
        val BONUS_CASH_LINK = BonusCashLinkMap(
            mapOf(
                "riteapp.linkname" to "view activity",
                "riteapp.linksubject" to "bonuscash",
                "riteapp.linklocation" to "shopwell rewards"
            )
        )
    }
}
