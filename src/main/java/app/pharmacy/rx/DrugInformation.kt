package app.pharmacy.rx

import com.google.gson.annotations.SerializedName

/**
 * Drug label details returned by a drug name lookup.
 */
data class DrugInformation(
    @SerializedName("labelName")
    val labelName: String,
    @SerializedName("patientEducationCode")
    val patientEducationCode: String,
    @SerializedName("urlDrugLabelName")
    val urlDrugLabelName: String
)
