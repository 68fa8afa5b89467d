package app.pharmacy2

/**
 * Details of a single prescription.
 *
 * @property rxNumber The prescription number.
 * @property location The ID of the store location.
 */
data class RxDetails2(

    val rxNumber: Int,
    val location: Int,
    val opportunityId: Int

) {
    /**
     * The text reads "RxDetails" rather than the class name, and it lists all three properties.
     */
    override fun toString(): String =
        "RxDetails(rxNumber=$rxNumber, location=$location, opportunityId=$opportunityId)"
}
