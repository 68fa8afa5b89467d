/*
 * Builds the two non-null string selections, code and label, that the country fragment in
 * CartAddressFields requests for a cart address country.
 */
package app.cart.graphql

import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.dialog.DialogUtils

object CartAddressCountryFields {
    val countryFields: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("code", StringScalar.type.notNull()).build(),
        CompiledField.Builder("label", StringScalar.type.notNull()).build()
    )
}
