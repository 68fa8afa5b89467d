/*
 * Wraps a Throwable as an ErrorEvent named for fetching verification options while connecting
 * pharmacy patient info. Equality, hash and text all come from that single cause.
 */
package account.auth

import analytics2.ErrorEvent

class GetVerificationOptionForConnectPharmacyError(val cause: Throwable) :
    ErrorEvent("get_verification_option_for_pharmacy_patient_info", cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVerificationOptionForConnectPharmacyError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "GetVerificationOptionForConnectPharmacyError(throwable=$cause)"
    }
}
