/*
 * Describes a saved customer address: id, names, company, location, phone and default flags, with
 * the region as a nested object. Every field is nullable, so any of them may be absent, and street
 * is a nullable list of nullable strings. The region goes through regionFields, which adds
 * __typename and an inline fragment on CustomerAddressRegion reusing
 * CustomerAddressRegionFragment.fields.
 */
package app.cart.graphql

import app.checkout2.BooleanScalar
import app.checkout2.Country
import app.checkout2.CustomerAddressRegionType
import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CustomerAddressFragment {
    /**
     * Declared before fields because fields reads it while the object initialises; with the order
     * reversed, region would read it before it is set.
     */
    @JvmField
    val regionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "CustomerAddressRegion",
            listOf("CustomerAddressRegion")
        ).selections(CustomerAddressRegionFragment.fields).build()
    )

    /**
     * country_code is declared with the Country type rather than a string, and id is an Int in
     * this selection.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type).build(),
        CompiledField.Builder("firstname", StringScalar.type).build(),
        CompiledField.Builder("lastname", StringScalar.type).build(),
        CompiledField.Builder("city", StringScalar.type).build(),
        CompiledField.Builder("company", StringScalar.type).build(),
        CompiledField.Builder("country_code", Country.type).build(),
        CompiledField.Builder("postcode", StringScalar.type).build(),
        CompiledField.Builder(
            "region",
            CustomerAddressRegionType.type
        ).selections(regionFields).build(),
        CompiledField.Builder(
            "street",
            StringScalar.type.list()
        ).build(),
        CompiledField.Builder("telephone", StringScalar.type).build(),
        CompiledField.Builder("default_billing", BooleanScalar.type).build(),
        CompiledField.Builder(
            "default_shipping",
            BooleanScalar.type
        ).build()
    )
}
