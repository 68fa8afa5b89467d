/*
 * Holds one opportunity record as Gson reads it, with its prescription reference nested in
 * RxDetails2. The id, owningLocation and rxDetails properties are readable outside but have
 * private setters. The customerId, programId and displayLocation properties are fully private, so
 * they matter only to equals, hashCode and toString, which all cover the six fields.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

class RiteCareOpportunity {

    /**
     * Int fields start at 0 and stay 0 when the key is absent, so a zero here can't be told apart
     * from a missing value.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("customerId")
    private var customerId: Int = 0

    @SerializedName("programId")
    private var programId: Int = 0

    @SerializedName("owningLocation")
    var owningLocation: Int = 0
        private set

    @SerializedName("displayLocation")
    private var displayLocation: String? = null

    @SerializedName("rxDetails")
    var rxDetails: RxDetails2? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiteCareOpportunity) return false

        if (id != other.id) return false
        if (customerId != other.customerId) return false
        if (programId != other.programId) return false
        if (owningLocation != other.owningLocation) return false
        if (displayLocation != other.displayLocation) return false
        // This compares through RxDetails2.equals, which checks rxNumber and location by value.
        if (rxDetails != other.rxDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var res = id.hashCode()
        res = 31*res + customerId.hashCode()
        res = 31*res + programId.hashCode()
        res = 31*res + owningLocation.hashCode()
        res = 31*res + (displayLocation?.hashCode() ?: 0)
        res = 31*res + (rxDetails?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "RiteCareOpportunity(id=$id, customerId=$customerId, programId=$programId, owningLocation=$owningLocation, displayLocation=$displayLocation, rxDetails=$rxDetails)"
    }
}
