package app.pharmacy.rx

/**
 * Response of a drug name lookup.
 */
data class MedicineNameResponse (
    @ek.b_2("Count")
    val count: Int,
    @ek.b_2("DrugInformation")
    val drugInformation: List<DrugInformation>
)
