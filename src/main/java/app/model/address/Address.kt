/*
 * Holds a postal address and provides three checks over it: a field comparison that ignores the id
 * and label, a two-line text form for display, and a test that required fields are filled.
 */
package app.model.address

open class Address(
    open val addressId: Int,
    open val firstName: String,
    open val lastName: String,
    open val label: String?,
    open val street: List<String>,
    open val city: String,
    open val state: StateRegion,
    open val zipCode: String?,
    open val country: String?
) {
    // A missing and an empty second street line count as equal.
    fun isSameAs(other: Address?): Boolean {
        // Only the first two street lines are compared, so a third line never affects equality,
        // and the state must match on id, name and code.
        return other != null && firstName == other.firstName && lastName == other.lastName &&
            street.getOrNull(0) == other.street.getOrNull(0) &&
            (street.getOrNull(1).isNullOrEmpty() && other.street.getOrNull(1).isNullOrEmpty() ||
                street.getOrNull(1) == other.street.getOrNull(1)) &&
            city == other.city &&
            state.id == other.state.id && state.name == other.state.name && state.code == other.state.code &&
            zipCode == other.zipCode && country == other.country
    }

    fun formatAddress(): String {
        return firstName + " " + lastName + System.lineSeparator() + street.getOrElse(0) { "" } + ", " +
            street.getOrElse(1) { "" } + System.lineSeparator() + city + ", " + state.name + " " + zipCode
    }

    fun isComplete(): Boolean {
        // A state with id 0, such as a default StateRegion, fails this test; label and second
        // street line are optional.
        return !firstName.isBlank() && !lastName.isBlank() && !street.getOrElse(0) { "" }.isBlank() &&
            !city.isBlank() && state.id > 0 && !state.code.isBlank() &&
            zipCode != null && !zipCode!!.isBlank() && country != null && !country!!.isBlank()
    }
}
