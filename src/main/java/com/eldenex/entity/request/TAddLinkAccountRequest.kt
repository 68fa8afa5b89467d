package com.eldenex.entity.request

import ek.b_2

/**
 * The wire names come from b_2, so Kotlin properties can be renamed freely.
 */
class TAddLinkAccountRequest {
    @b_2("linkAccountPassword")
    var linkAccountPassword: String? = null

    @b_2("linkAccountUserName")
    var linkAccountUserName: String? = null

    @b_2("serviceToken")
    var serviceToken: String? = null

}
