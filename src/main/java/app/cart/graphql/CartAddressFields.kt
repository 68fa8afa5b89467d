package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.dialog.DialogUtils
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2
import app.checkout2.CartAddressCountryType
import app.checkout2.CartAddressRegionType
import types.StringType

object CartAddressFields {
    /**
     * The __typename field is listed before the type-conditioned fragment so the concrete type can
     * be told apart when reading.
     */
    val cartAddressCountryFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2(
            "CartAddressCountry", DialogUtils.singletonListOf("CartAddressCountry")
        )
            .apply { b(CartAddressCountryFields.countryFields) }.a()
    )

    val cartAddressRegionFields: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2(
            "__typename",
            l_2.b(StringType.type)
        ).a(),
        k_2.a_2(
            "CartAddressRegion", DialogUtils.singletonListOf("CartAddressRegion")
        )
            .apply { b(RegionFields.regionFields) }.a()
    )
    /**
     * The fields built with n2_2.f and region are not wrapped with l_2.b, unlike the other fields
     * here.
     */
    val cartAddressFieldList: List<p_2> = DialogUtils.listOfElements(
        j_2.a_2("city", l_2.b(StringType.type)).a(),
        n2_2.f("company", StringType.type),
        j_2.a_2(
            "country",
            l_2.b(CartAddressCountryType.type)
        ).apply { f = CartAddressFields.cartAddressCountryFields }.a(),
        j_2.a_2("firstname", l_2.b(StringType.type)).a(),
        j_2.a_2("lastname", l_2.b(StringType.type)).a(),
        n2_2.f("postcode", StringType.type),
        j_2.a_2("region", CartAddressRegionType.type)
            .apply { f = CartAddressFields.cartAddressRegionFields }.a(),
        j_2.a_2("street", l_2.b(l_2.a(StringType.type))).a(),
        n2_2.f("telephone", StringType.type)
    )
}
