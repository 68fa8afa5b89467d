package com.eldenex.core.signup

/** What a scanned prescription label fills into the sign-up form: its prescription and store numbers and its fill date. */
class BarCodeDisplayData {
    var prescriptionNumber: String? = null
    var storeNumber: String? = null
    /** The fill date as the form types it (MM/dd/yyyy). */
    var dateFilled: String? = null
    /** A note to show with the data; null when there is none. */
    var message: String? = null
}
