package app.pharmacy.accounts

import com.eldenex.core.pharmacy.model.ElviVio

/** Linked pharmacy accounts of the user: the link requests and the linked accounts by position. */
class PharmacyLinkedAccountInfo(
    var details: List<PharmacyLinkedAccountDetail>? = null,
    var accounts: LinkedHashMap<String, PharmacyLinkedAccount>? = null
)

/** State of one request to link a family member's account. */
class PharmacyLinkedAccountDetail(
    var linkId: String? = null,
    var status: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var expDate: String? = null,
    var relationship: String? = null
)

/** A linked account with the prescriptions it can act on. */
class PharmacyLinkedAccount(
    var firstName: String? = null,
    var lastName: String? = null,
    var pharmacyAccountId: String? = null,
    var status: String? = null,
    var scripts: List<ElviVio>? = null,
    var isSelected: Boolean = false,
    /** An account in the linked map is linked; pending requests are in the details. */
    var isLinked: Boolean = true
)
