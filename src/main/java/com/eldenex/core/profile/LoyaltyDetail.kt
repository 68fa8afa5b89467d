package com.eldenex.core.profile

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Loyalty detail model.
 */
@Keep
class LoyaltyDetail {

    @JsonFieldName("tier")
    var tier = 0

    @JsonFieldName("userName")
    var userName: String? = null

    @JsonFieldName("enrollmentStatus")
    var enrollmentStatus = -1

}
