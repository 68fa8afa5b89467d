/*
 * Reports a failure to start verification as an ErrorEvent. It compares and hashes by both the
 * cause and the flow type, so equal causes in different flows stay distinct.
 */
package account.auth

import analytics2.ErrorEvent

class InitiateVerificationError(val verificationFlowType: String,val cause: Throwable) :
    ErrorEvent("initiate_verification" + verificationFlowType, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitiateVerificationError) return false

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
        return "InitiateVerificationError(throwable=$cause, verificationFlowType=$verificationFlowType)"
    }

}
