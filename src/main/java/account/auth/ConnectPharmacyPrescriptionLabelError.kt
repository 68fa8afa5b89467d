/*
 * Wraps a Throwable as an ErrorEvent named for connecting a pharmacy through a prescription label.
 * Equality and hash come from the cause alone, so events with equal causes are interchangeable.
 */
package account.auth

import analytics2.ErrorEvent

class ConnectPharmacyPrescriptionLabelError(val cause: Throwable) :
    ErrorEvent("connect_pharmacy_via_prescription_label", cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectPharmacyPrescriptionLabelError) return false

        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "ConnectPharmacyPrescriptionLabelError(throwable=$cause)"
    }


}
