package app.account4

import ek.b_2

/**
 * Every text field is nullable and defaults to null, so any key missing from the response leaves
 * that field unset. The refill indicator defaults to false.
 */
data class PharmacyPersonalInfo
(
	@b_2("firstName")
	var firstName: String? = null,

	@b_2("lastName")
	var lastName: String? = null,

	@b_2("primaryPhoneNumber")
	var primaryPhoneNumber: String? = null,

	@b_2("mobilePhoneNumber")
	var mobilePhoneNumber: String? = null,

	@b_2("customerAutomatedCourtesyRefillIndicator")
	var customerAutomatedCourtesyRefillIndicator: Boolean = false,

	@b_2("address1")
	var address1: String? = null,

	@b_2("address2")
	var address2: String? = null,

	@b_2("city")
	var city: String? = null,

	@b_2("state")
	var state: String? = null,

	@b_2("zipCode")
	var zipCode: String? = null,

	@b_2("email")
	var email: String? = null
)
