package app.pharmacy.rx

/**
 * Drug label details returned by a drug name lookup.
 */
data class DrugInformation(
    @ek.b_2("labelName")
    val labelName: String,
    @ek.b_2("patientEducationCode")
    val patientEducationCode: String,
    @ek.b_2("urlDrugLabelName")
    val urlDrugLabelName: String
)
