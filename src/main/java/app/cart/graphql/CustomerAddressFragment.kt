package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.type.BooleanType
import app.checkout2.Country
import app.checkout2.CustomerAddressRegionType
import app.type.IntType
import app.type.StringType
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * The region is nested through regionFields so CustomerAddressRegion keeps its own typename;
 * "street" is passed through l_2.a, unlike the other scalars.
 */
object CustomerAddressFragment {
    @JvmField
    val regionFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "CustomerAddressRegion",
            listOf("CustomerAddressRegion")
        ).apply { b(CustomerAddressRegionFragment.fields) }
            .a()
    )

    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("id", IntType.type).a(),
        n2_2.f("firstname", StringType.type),
        n2_2.f("lastname", StringType.type),
        n2_2.f("city", StringType.type),
        n2_2.f("company", StringType.type),
        j_2.a_2("country_code", Country.type).a(),
        n2_2.f("postcode", StringType.type),
        j_2.a_2(
            "region",
            CustomerAddressRegionType.type
        ).apply { f = regionFields }
            .a(),
        j_2.a_2(
            "street",
            l_2.a(StringType.type)
        ).a(),
        n2_2.f("telephone", StringType.type),
        j_2.a_2("default_billing", BooleanType.type).a(),
        n2_2.f(
            "default_shipping",
            BooleanType.type
        )
    )
}
