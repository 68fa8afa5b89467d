package app.cart.graphql

import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import app.checkout2.CartAddressCountryType
import app.checkout2.CartAddressRegionType

object CartAddressFields {
    /**
     * The __typename field is listed before the type-conditioned fragment so the concrete type can
     * be told apart when reading.
     */
    val cartAddressCountryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            CompiledNotNullType(StringType.type)
        ).build(),
        CompiledFragment.Builder(
            "CartAddressCountry", listOf("CartAddressCountry")
        )
            .selections(CartAddressCountryFields.countryFields).build()
    )

    val cartAddressRegionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            CompiledNotNullType(StringType.type)
        ).build(),
        CompiledFragment.Builder(
            "CartAddressRegion", listOf("CartAddressRegion")
        )
            .selections(RegionFields.regionFields).build()
    )
    /**
     * The fields built with n2_2.f and region are not wrapped with l_2.b, unlike the other fields
     * here.
     */
    val cartAddressFieldList: List<CompiledSelection> = listOf(
        CompiledField.Builder("city", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("company", StringType.type).build(),
        CompiledField.Builder(
            "country",
            CompiledNotNullType(CartAddressCountryType.type)
        ).selections(CartAddressFields.cartAddressCountryFields).build(),
        CompiledField.Builder("firstname", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("lastname", CompiledNotNullType(StringType.type)).build(),
        CompiledField.Builder("postcode", StringType.type).build(),
        CompiledField.Builder("region", CartAddressRegionType.type)
            .selections(CartAddressFields.cartAddressRegionFields).build(),
        CompiledField.Builder("street", CompiledNotNullType(CompiledListType(StringType.type))).build(),
        CompiledField.Builder("telephone", StringType.type).build()
    )
}
