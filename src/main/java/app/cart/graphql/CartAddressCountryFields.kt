package app.cart.graphql

import app.dialog.DialogUtils
import ja.j_2
import ja.l_2
import ja.p_2
import types.StringType

object CartAddressCountryFields {
    /**
     * Both code and label are wrapped with l_2.b, unlike the nullable label in RegionFields.
     */
    val countryFields: List<p_2> = DialogUtils.listOfElements<p_2>(
        j_2.a_2("code", l_2.b(StringType.type)).a(),
        j_2.a_2("label", l_2.b(StringType.type)).a()
    )
}
