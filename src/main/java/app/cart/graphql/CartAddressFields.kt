/*
 * Assembles the Apollo compiled selection set for a cart address, which CartFields reuses for the
 * billing address. The country and region objects are each requested with __typename plus an
 * inline fragment on a single type, and that fragment takes its fields from
 * CartAddressCountryFields or RegionFields. An object's properties initialise in declaration
 * order, so the two nested lists must stay above cartAddressFieldList, which reads them while it
 * is being built.
 */
package app.cart.graphql

import app.checkout2.CartAddressCountryType
import app.checkout2.CartAddressRegionType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.dialog.DialogUtils

object CartAddressFields {
    val cartAddressCountryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "CartAddressCountry", listOf("CartAddressCountry")
        )
            .selections(CartAddressCountryFields.countryFields).build()
    )

    val cartAddressRegionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalar.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "CartAddressRegion", listOf("CartAddressRegion")
        )
            .selections(RegionFields.regionFields).build()
    )
    /**
     * Nullability follows the Builder types: city, firstname and lastname are non-null strings,
     * and street is a non-null list whose entries may be null. Company, postcode, region and
     * telephone may be null.
     */
    val cartAddressFieldList: List<CompiledSelection> = listOf(
        CompiledField.Builder("city", StringScalar.type.notNull()).build(),
        CompiledField.Builder("company", StringScalar.type).build(),
        CompiledField.Builder(
            "country",
            CartAddressCountryType.type.notNull()
        ).selections(CartAddressFields.cartAddressCountryFields).build(),
        CompiledField.Builder("firstname", StringScalar.type.notNull()).build(),
        CompiledField.Builder("lastname", StringScalar.type.notNull()).build(),
        CompiledField.Builder("postcode", StringScalar.type).build(),
        CompiledField.Builder("region", CartAddressRegionType.type)
            .selections(CartAddressFields.cartAddressRegionFields).build(),
        CompiledField.Builder("street", StringScalar.type.list().notNull()).build(),
        CompiledField.Builder("telephone", StringScalar.type).build()
    )
}
