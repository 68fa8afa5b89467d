/*
 * Holds a pharmacy name and its phone number split into area code, first three and last four
 * digits.
 */
package com.eldenex.entity.request

data class TPharmacyDetail(
        @JvmField var pharmacyName: String? = null,
        @JvmField var pharmacyPhoneFirstThree: String? = null,
        @JvmField var pharmacyPhoneAreaCode: String? = null,
        @JvmField var pharmacyPhoneLastFour: String? = null
)
