/*
 * Holds a customer record with its prescriptions and linked-account data as Gson reads it from
 * JSON, matching each property to a key by its SerializedName string. The class has an implicit
 * no-argument constructor, so keys missing from the JSON keep their initializers. The scripts list
 * holds Script items, and Script.map() turns each into a domain object.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

class PharmacyRxApiResponse {

    @SerializedName("customerId")
    val customerId: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("firstName")
    val firstName: String? = null

    /**
     * The JSON key spells Refillindicator with a lower-case i. Only the annotation string decides
     * what Gson matches, so it must keep that exact spelling even though the property uses a
     * capital I.
     */
    @SerializedName("customerCourtesyRefillindicator")
    val customerCourtesyRefillIndicator: String? = null

    @SerializedName("primaryPhoneNumber")
    val primaryPhoneNumber: String? = null

    @SerializedName("scripts")
    val scripts: List<Script>? = null

    /**
     * This is a primitive Boolean, so an absent key and an explicit false both read as false. The
     * private setter leaves only Gson writing it.
     */
    @SerializedName("linkedAccountExists")
    var linkedAccountExists: Boolean = false
        private set

    @SerializedName("numberOfLinkedAccounts")
    val numberOfLinkedAccounts: Int? = null

    @SerializedName("linkStatus")
    val linkStatus: List<LinkStatus>? = null

    @SerializedName("linkedAccounts")
    val linkedAccounts: List<LinkedAccount>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacyRxApiResponse) return false
        if (customerId != other.customerId) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (customerCourtesyRefillIndicator != other.customerCourtesyRefillIndicator) return false
        if (primaryPhoneNumber != other.primaryPhoneNumber) return false
        if (scripts != other.scripts) return false
        if (linkedAccountExists != other.linkedAccountExists) return false
        if (numberOfLinkedAccounts != other.numberOfLinkedAccounts) return false
        if (linkStatus != other.linkStatus) return false
        if (linkedAccounts != other.linkedAccounts) return false
        return true
    }

    /**
     * Each step computes res = 31*res + h, where a null adds 0. On the JVM a Boolean hashes to
     * 1231 for true and 1237 for false, so linkedAccountExists adds a nonzero term even at its
     * default.
     */
    override fun hashCode(): Int {
        var res = customerId?.hashCode() ?: 0
        res = 31*res + (lastName?.hashCode() ?: 0)
        res = 31*res + (firstName?.hashCode() ?: 0)
        res = 31*res + (customerCourtesyRefillIndicator?.hashCode() ?: 0)
        res = 31*res + (primaryPhoneNumber?.hashCode() ?: 0)
        res = 31*res + (scripts?.hashCode() ?: 0)
        res = 31*res + (linkedAccountExists.hashCode())
        res = 31*res + (numberOfLinkedAccounts?.hashCode() ?: 0)
        res = 31*res + (linkStatus?.hashCode() ?: 0)
        res = 31*res + (linkedAccounts?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "PharmacyRxApiResponse(customerId=$customerId, lastName=$lastName, firstName=$firstName, customerCourtesyRefillindicator=$customerCourtesyRefillIndicator, primaryPhoneNumber=$primaryPhoneNumber, scripts=$scripts, linkedAccountExists=$linkedAccountExists, numberOfLinkedAccounts=$numberOfLinkedAccounts, linkStatus=$linkStatus, linkedAccounts=$linkedAccounts)"
    }
}
