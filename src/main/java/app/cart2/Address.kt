package app.cart2

import app.model.address.StateRegion2

/**
 * Customer address that also records the default billing and shipping flags.
 */
class Address(
    private val id: Int,
    private val firstName: String,
    private val lastName: String,
    private val company: String?,
    private val street: List<String>,
    private val city: String,
    private val region: StateRegion2?,
    private val postcode: String?,
    private val phoneNumber: String,
    val isDefaultBilling: Boolean,
    val isDefaultShipping: Boolean
) : app.model.address.Address(id, firstName, lastName, company, street, city, region, postcode, phoneNumber) {

    override fun getCity(): String {
        return this.city
    }

    /**
     * The second address line comes from the company field.
     */
    override fun getAddressLine2(): String? {
        return company
    }

    override fun getFirstName(): String {
        return this.firstName
    }

    override fun getAddressId(): Int {
        return this.id
    }

    override fun getLastName(): String {
        return this.lastName
    }

    override fun getCountry(): String {
        // Returns the phone number, not a country value, so country readers get the phone string.
        return this.phoneNumber
    }

    override fun getState(): StateRegion2? {
        return this.region
    }

    override fun getStreet(): List<String> {
        return this.street
    }

    override fun getZipCode(): String? {
        return this.postcode
    }
}
