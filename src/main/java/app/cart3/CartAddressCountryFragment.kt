package app.cart3

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the CartAddressCountryFragment: both code and label are non-null in the schema.
 */
data class CartAddressCountryFragment(
    val code: String,
    val label: String
) : Fragment.Data
