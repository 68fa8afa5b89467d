/*
 * Holds one cart address as immutable values; country and region each pair a __typename with a
 * nested fragment model, while region, company, postcode and telephone may be null.
 */
package app.cart3
import com.apollographql.apollo3.api.Fragment

data class CartAddressFragment(
    val city: String,
    val company: String?,
    val country: Country,
    val firstname: String,
    val lastname: String,
    val postcode: String?,
    val region: Region?,
    val street: List<String?>,
    val telephone: String?
) : Fragment.Data {
    data class Country(
        val __typename: String,
        val cartAddressCountryFragment: CartAddressCountryFragment
    )

    data class Region(
        val __typename: String,
        val cartAddressRegionFragment: CartAddressRegionFragment
    )
}
