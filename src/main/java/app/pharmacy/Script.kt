/*
 * Holds one prescription as Gson reads it from JSON, and map() converts it into the app.pharmacy2
 * domain Script, rebuilding the nested status and medication there. Every property is nullable and
 * starts null, so a missing key passes through map() as null. map() passes arguments by position,
 * so the property order must match the domain constructor's order; many neighbours share the
 * String? type and would not be flagged if swapped. equals, hashCode and toString all cover the
 * twenty properties.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

class Script {

    @SerializedName("location")
    val location: Int? = null

    /**
     * Here rxNumber is a String, while RxDetails2 reads a key of the same name as an Int, so
     * values from the two classes need converting before they are compared.
     */
    @SerializedName("rxNumber")
    val rxNumber: String? = null

    /**
     * Dates, here and in the fields below, are kept as raw strings; no format is checked or parsed
     * when Gson reads them.
     */
    @SerializedName("dateOfService")
    val dateOfService: String? = null

    /**
     * Only quantityDispensed is a Double; quantityAuthorized and owedQuantity are Strings, so any
     * arithmetic across them needs parsing first.
     */
    @SerializedName("quantityAuthorized")
    val quantityAuthorized: String? = null

    @SerializedName("quantityDispensed")
    val quantityDispensed: Double? = null

    @SerializedName("owedQuantity")
    val owedQuantity: String? = null

    /**
     * Day and refill counts are nullable Ints, so a missing count is null rather than the 0 that
     * RxDetails2 keeps.
     */
    @SerializedName("daysSupply")
    val daysSupply: Int? = null

    @SerializedName("numberOfRefillsAuthorized")
    val numberOfRefillsAuthorized: Int? = null

    @SerializedName("refillNumber")
    val refillNumber: Int? = null

    @SerializedName("refillRemaining")
    val refillRemaining: Int? = null

    @SerializedName("refillUntilDate")
    val refillUntilDate: String? = null

    @SerializedName("dateAuthorized")
    val dateAuthorized: String? = null

    @SerializedName("medicationType")
    val medicationType: String? = null

    @SerializedName("expirationDate")
    val expirationDate: String? = null

    @SerializedName("directions")
    val directions: String? = null

    /**
     * The pay amount is held as a nullable Double, so sums of amounts carry binary floating-point
     * rounding.
     */
    @SerializedName("patientPayAmount")
    val patientPayAmount: Double? = null

    @SerializedName("recentRefill")
    val recentRefill: String? = null

    /**
     * This key is separate from rxNumber; map() copies both unchanged.
     */
    @SerializedName("fullPrescriptionNumber")
    val fullPrescriptionNumber: String? = null

    /**
     * Status2 and Medication stay as their own Gson types here and become domain objects only
     * inside map().
     */
    @SerializedName("status")
    val status: Status2? = null

    @SerializedName("medication")
    val medication: Medication? = null

    /**
     * Compares the twenty properties in declaration order and returns at the first mismatch; a
     * null on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Script) return false
        if (location != other.location) return false
        if (rxNumber != other.rxNumber) return false
        if (dateOfService != other.dateOfService) return false
        if (quantityAuthorized != other.quantityAuthorized) return false
        if (quantityDispensed != other.quantityDispensed) return false
        if (owedQuantity != other.owedQuantity) return false
        if (daysSupply != other.daysSupply) return false
        if (numberOfRefillsAuthorized != other.numberOfRefillsAuthorized) return false
        if (refillNumber != other.refillNumber) return false
        if (refillRemaining != other.refillRemaining) return false
        if (refillUntilDate != other.refillUntilDate) return false
        if (dateAuthorized != other.dateAuthorized) return false
        if (medicationType != other.medicationType) return false
        if (expirationDate != other.expirationDate) return false
        if (directions != other.directions) return false
        if (patientPayAmount != other.patientPayAmount) return false
        if (recentRefill != other.recentRefill) return false
        if (fullPrescriptionNumber != other.fullPrescriptionNumber) return false
        if (status != other.status) return false
        if (medication != other.medication) return false
        return true
    }

    /**
     * Uses the same 31-based fold as the other models, with 0 for each null; Double values hash by
     * their bit pattern through java.lang.Double.hashCode.
     */
    override fun hashCode(): Int {
        var res = location?.hashCode() ?: 0
        res = 31*res + (rxNumber?.hashCode() ?: 0)
        res = 31*res + (dateOfService?.hashCode() ?: 0)
        res = 31*res + (quantityAuthorized?.hashCode() ?: 0)
        res = 31*res + (quantityDispensed?.hashCode() ?: 0)
        res = 31*res + (owedQuantity?.hashCode() ?: 0)
        res = 31*res + (daysSupply?.hashCode() ?: 0)
        res = 31*res + (numberOfRefillsAuthorized?.hashCode() ?: 0)
        res = 31*res + (refillNumber?.hashCode() ?: 0)
        res = 31*res + (refillRemaining?.hashCode() ?: 0)
        res = 31*res + (refillUntilDate?.hashCode() ?: 0)
        res = 31*res + (dateAuthorized?.hashCode() ?: 0)
        res = 31*res + (medicationType?.hashCode() ?: 0)
        res = 31*res + (expirationDate?.hashCode() ?: 0)
        res = 31*res + (directions?.hashCode() ?: 0)
        res = 31*res + (patientPayAmount?.hashCode() ?: 0)
        res = 31*res + (recentRefill?.hashCode() ?: 0)
        res = 31*res + (fullPrescriptionNumber?.hashCode() ?: 0)
        res = 31*res + (status?.hashCode() ?: 0)
        res = 31*res + (medication?.hashCode() ?: 0)
        return res
    }

    /** The domain script of the prescription-profile answer, with its status and medication. */
    fun map(): app.pharmacy2.Script = app.pharmacy2.Script(
        location, rxNumber, dateOfService, quantityAuthorized, quantityDispensed, owedQuantity,
        daysSupply, numberOfRefillsAuthorized, refillNumber, refillRemaining, refillUntilDate,
        dateAuthorized, medicationType, expirationDate, directions, patientPayAmount, recentRefill,
        fullPrescriptionNumber,
        status?.let { app.pharmacy2.ScriptStatus(it.scriptStatus, it.location, it.courtesyRefillScriptStatus) },
        medication?.let { med ->
            app.pharmacy2.Medication(
                med.nonRaStock?.let { app.pharmacy2.NonRaStock(it.ndc, it.labelName, it.gcnSequenceNumber) },
                med.drug?.let { app.pharmacy2.Drug(it.ndc, it.labelName, it.gcnSequenceNumber) },
                med.immunization?.let { app.pharmacy2.Immunization(it.ndc, it.labelName, it.gcnSequenceNumber) },
                med.compound?.let { app.pharmacy2.Compound(it.compoundName, it.labelName) }
            )
        }
    )

    /**
     * Prints every property, with status and medication rendered by their own toString.
     */
    override fun toString(): String {
        return "Script(location=$location, rxNumber=$rxNumber, dateOfService=$dateOfService, quantityAuthorized=$quantityAuthorized, quantityDispensed=$quantityDispensed, owedQuantity=$owedQuantity, daysSupply=$daysSupply, numberOfRefillsAuthorized=$numberOfRefillsAuthorized, refillNumber=$refillNumber, refillRemaining=$refillRemaining, refillUntilDate=$refillUntilDate, dateAuthorized=$dateAuthorized, medicationType=$medicationType, expirationDate=$expirationDate, directions=$directions, patientPayAmount=$patientPayAmount, recentRefill=$recentRefill, fullPrescriptionNumber=$fullPrescriptionNumber, status=$status, medication=$medication)"
    }
}
