package app.cart.graphql

import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

object CartAddressCountryFields {
    /**
     * Both code and label are wrapped with l_2.b, unlike the nullable label in RegionFields.
     */
    val countryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("label", CompiledNotNullType(StringType.type)).build()
    )
}
