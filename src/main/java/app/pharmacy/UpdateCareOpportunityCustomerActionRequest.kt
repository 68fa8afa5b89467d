/*
 * Builds a request body for Gson to serialize, carrying a service token and a list of
 * OpportunityId items passed to the constructor. The other four string fields are fixed at empty
 * strings. Every field is private, so a built request can only be serialized, compared or printed.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * The opportunityIds argument is stored by reference, so later changes to the caller's ArrayList
 * show up in the serialized body and in hashCode.
 */
class UpdateCareOpportunityCustomerActionRequest(serviceToken: String, opportunityIds: ArrayList<OpportunityId>) {

    /**
     * Gson writes an empty string as "" rather than dropping it, so this key and the other fixed
     * ones always appear in the body.
     */
    @SerializedName("dateOfBirth")
    private val dateOfBirth: String = ""

    @SerializedName("guid")
    private val guid: String = ""

    @SerializedName("lastName")
    private val lastName: String = ""

    @SerializedName("opportunityIds")
    private val opportunityIds: List<OpportunityId> = opportunityIds

    @SerializedName("pharmacyCustomerNumber")
    private val pharmacyCustomerNumber: String = ""

    @SerializedName("serviceToken")
    private val serviceToken: String = serviceToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCareOpportunityCustomerActionRequest) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (guid != other.guid) return false
        if (lastName != other.lastName) return false
        if (opportunityIds != other.opportunityIds) return false
        if (pharmacyCustomerNumber != other.pharmacyCustomerNumber) return false
        if (serviceToken != other.serviceToken) return false
        return true
    }

    override fun hashCode(): Int {
        var res = dateOfBirth.hashCode()
        res = 31*res + guid.hashCode()
        res = 31*res + lastName.hashCode()
        res = 31*res + (opportunityIds.hashCode())
        res = 31*res + pharmacyCustomerNumber.hashCode()
        res = 31*res + serviceToken.hashCode()
        return res
    }

    override fun toString(): String {
        return "UpdateCareOpportunityCustomerActionRequest(dateOfBirth=$dateOfBirth, guid=$guid, lastName=$lastName, opportunityIds=$opportunityIds, pharmacyCustomerNumber=$pharmacyCustomerNumber, serviceToken=$serviceToken)"
    }
}
