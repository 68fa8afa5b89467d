// Stand-in for the digital weekly-ad SDK (package com.welvafen.pr1digitalad), a vendor library that no registry here serves:
// an action between the ad and the app (its name, the coupons it concerns, its outcome).
package com.welvafen.pr1digitalad

data class ActionPayload(
    val actionName: String? = null,
    val targetActionName: String? = null,
    val coupons: List<Map<String, String>>? = null,
    val status: String? = null,
) {
    /** An action for the ad to run on the given coupons (for example the clipped ones). */
    constructor(couponRequests: List<Map<String, String>>, targetActionName: String) :
        this(actionName = null, targetActionName = targetActionName, coupons = couponRequests)
}
