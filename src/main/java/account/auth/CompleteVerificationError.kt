/*
 * Reports a failed verification-completion step as an ErrorEvent. Its name is the fixed prefix
 * followed directly by the flow type, and instances compare by cause plus flow type.
 */
package account.auth

import analytics2.ErrorEvent

class CompleteVerificationError(val verificationFlowType: String,val cause: Throwable) :
    ErrorEvent("initiate_verification" + verificationFlowType, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteVerificationError) return false

        if (cause != other.cause) return false
        if (verificationFlowType != other.verificationFlowType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cause.hashCode()
        result = 31 * result + verificationFlowType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompleteVerificationError(throwable=$cause, verificationFlowType=$verificationFlowType)"
    }


}
