/*
 * Defines a Gson-mapped body of five nullable, mutable String fields, all defaulting to null. It
 * identifies a label by script number, fill date, name on label and date of birth, with no
 * security questions or answers.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class NRxLabelWithoutQuesRequest(
    @SerializedName("scriptNumber")
    var scriptNumber: String? = null,
    @SerializedName("dateFilled")
    var dateFilled: String? = null,
    @SerializedName("firstNameOnLabel")
    var firstNameOnLabel: String? = null,
    @SerializedName("lastNameOnLabel")
    var lastNameOnLabel: String? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null

)
