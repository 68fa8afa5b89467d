/*
 * An attribute option whose value and label may both be null.
 */
package app.productprice

import com.apollographql.apollo3.api.Fragment

data class AttributeOptionFragment(
    val value: String?,
    val label: String?,
): Fragment.Data
