/*
 * Holds a nullable list of attribute options, each a typename paired with its option fragment.
 */
package app.productprice

import com.apollographql.apollo3.api.Fragment

data class AttributeFragment(
    val attribute_options: List<Attribute_option?>?,
): Fragment.Data {
    data class Attribute_option(
        val __typename: String,
        val attributeOptionFragment: AttributeOptionFragment
    )
}
