package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.type.IntType
import app.type.StringType
import ja.j_2
import ja.p_2

/**
 * All three region fields are passed without l_2.b, so an address may carry a region with any of
 * them absent.
 */
object CustomerAddressRegionFragment {
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("region_id", IntType.type).a(),
        j_2.a_2("region_code", StringType.type).a(),
        n2_2.f("region", StringType.type)
    )
}
