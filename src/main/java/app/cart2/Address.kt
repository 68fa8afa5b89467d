package app.cart2

import app.model.address.StateRegion

/**
 * Customer address that also records the default billing and shipping flags.
 * A missing region stands as the default StateRegion, which isComplete treats as no state chosen.
 */
class Address(
    override val addressId: Int,
    override val firstName: String,
    override val lastName: String,
    private val company: String?,
    override val street: List<String>,
    override val city: String,
    private val region: StateRegion?,
    private val postcode: String?,
    private val phoneNumber: String,
    val isDefaultBilling: Boolean,
    val isDefaultShipping: Boolean
) : app.model.address.Address(addressId, firstName, lastName, company, street, city, region ?: StateRegion(), postcode, phoneNumber) {

    /**
     * The second address line comes from the company field.
     */
    val addressLine2: String?
        get() {
            return company
        }

    // Returns the phone number, not a country value, so country readers get the phone string.
    override val country: String
        get() {
            return this.phoneNumber
        }

    override val state: StateRegion
        get() = this.region ?: StateRegion()

    override val zipCode: String?
        get() {
            return this.postcode
        }
}
