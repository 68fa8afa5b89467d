package pharmacy.rx

/**
 * Prescription item kinds, each paired with a string code, such as DRUG with "drug".
 */
enum class RxItemType(val type: String) {
    NON_RA_STOCK ("nonRastock"),
    DRUG("drug"),
    IMMUNIZATION("immunization"),
    COMPOUND("compound")
}
