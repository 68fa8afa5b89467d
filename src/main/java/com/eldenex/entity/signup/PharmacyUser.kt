/*
 * Bundles pharmacy sign-up fields, each non-null with a default, so a no-argument instance is
 * fully filled.
 */
package com.eldenex.entity.signup

/**
 * As the only constructor property, firstName alone drives equals, hashCode, toString and copy.
 */
data class PharmacyUser(val firstName: String = "JANE") {
    var lastName: String = "DOE"
    var zipCodePrefix: String = "09061"
    var streetAddress1: String = "xys"
    var city: String = "APO"
    var state: String = "MD"
    var phoneNumber: String = "5555550100"
    var dateOfBirth: String = "1957-02-19"
    var emailAddress: String = "user@mail.example"
    var streetAddress2: String = ""
    var middleInitial: String = ""
    var password: String = ""
    var source: String = "W"
    var optIndicator: Boolean = true


}
