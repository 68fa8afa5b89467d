package com.eldenex.entity.request

import ek.b_2

/**
 * A personId of 0 means unset, since the field has no nullable form.
 */
class TDeLinkAccountRequest {

    @b_2("personId")
    var personId: Int = 0

    @b_2("serviceToken")
    var serviceToken: String? = null

}
