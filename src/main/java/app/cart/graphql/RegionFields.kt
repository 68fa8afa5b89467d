/*
 * Lists the region subfields (region_id, code and label) selected by the CartAddressRegion
 * fragment in CartAddressFields, and all three may be null.
 */
package app.cart.graphql

import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object RegionFields {
    val regionFields: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("region_id", IntType.type).build(),
            CompiledField.Builder("code", StringScalar.type).build(),
            CompiledField.Builder("label", StringScalar.type).build()
        )
}
