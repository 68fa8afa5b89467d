/*
 * Mutable Gson model of a customer's pharmacy profile: names, two phone numbers, postal address,
 * email and the automated courtesy refill indicator.
 */
package app.account4

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from JSON
 * stay null, or false for the indicator.
 */
data class PharmacyPersonalInfo
(
	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("primaryPhoneNumber")
	var primaryPhoneNumber: String? = null,

	@SerializedName("mobilePhoneNumber")
	var mobilePhoneNumber: String? = null,

	@SerializedName("customerAutomatedCourtesyRefillIndicator")
	var customerAutomatedCourtesyRefillIndicator: Boolean = false,

	@SerializedName("address1")
	var address1: String? = null,

	@SerializedName("address2")
	var address2: String? = null,

	@SerializedName("city")
	var city: String? = null,

	@SerializedName("state")
	var state: String? = null,

	@SerializedName("zipCode")
	var zipCode: String? = null,

	@SerializedName("email")
	var email: String? = null
)
