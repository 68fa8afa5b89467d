package app.cart.graphql

import app.checkout2.BooleanScalar
import app.checkout2.Country
import app.checkout2.CustomerAddressRegionType
import app.checkout2.IntType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The region is nested through regionFields so CustomerAddressRegion keeps its own typename;
 * "street" is passed through l_2.a, unlike the other scalars.
 */
object CustomerAddressFragment {
    @JvmField
    val regionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "CustomerAddressRegion",
            listOf("CustomerAddressRegion")
        ).selections(CustomerAddressRegionFragment.fields).build()
    )

    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type).build(),
        CompiledField.Builder("firstname", StringType.type).build(),
        CompiledField.Builder("lastname", StringType.type).build(),
        CompiledField.Builder("city", StringType.type).build(),
        CompiledField.Builder("company", StringType.type).build(),
        CompiledField.Builder("country_code", Country.type).build(),
        CompiledField.Builder("postcode", StringType.type).build(),
        CompiledField.Builder(
            "region",
            CustomerAddressRegionType.type
        ).selections(regionFields).build(),
        CompiledField.Builder(
            "street",
            StringType.type.list()
        ).build(),
        CompiledField.Builder("telephone", StringType.type).build(),
        CompiledField.Builder("default_billing", BooleanScalar.type).build(),
        CompiledField.Builder(
            "default_shipping",
            BooleanScalar.type
        ).build()
    )
}
