package app.pharmacy.rx

import com.google.gson.annotations.SerializedName

/**
 * Response of a drug name lookup.
 */
data class MedicineNameResponse (
    @SerializedName("Count")
    val count: Int,
    @SerializedName("DrugInformation")
    val drugInformation: List<DrugInformation>
)
