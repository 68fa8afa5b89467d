package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.dialog.DialogUtils
import ja.j_2
import ja.p_2
import types.IntType
import types.StringType

object RegionFields {
    /**
     * Only label is built with n2_2.f; region_id and code are given plain types.
     */
    val regionFields: List<p_2> =
        DialogUtils.listOfElements<p_2>(
            j_2.a_2("region_id", IntType.type).a(),
            j_2.a_2("code", StringType.type).a(),
            n2_2.f("label", StringType.type)
        )
}
