/*
 * Lists three scalar region fields, all nullable, which CustomerAddressFragment uses through an
 * inline fragment on CustomerAddressRegion.
 */
package app.cart.graphql

import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CustomerAddressRegionFragment {
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("region_id", IntType.type).build(),
        CompiledField.Builder("region_code", StringScalar.type).build(),
        CompiledField.Builder("region", StringScalar.type).build()
    )
}
