package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.type.IdType
import app.type.IntType
import app.type.StringType
import ja.j_2
import ja.l_2
import ja.p_2

/**
 * Only uid is wrapped in l_2.b; the other fields are passed without it. "children_count" is typed
 * as a string, while "product_count" is an int.
 */
object CategoryTreeFragment {
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("uid", l_2.b(IdType.type)).a(),
        j_2.a_2("name", StringType.type).a(),
        j_2.a_2("level", IntType.type).a(),
        n2_2.f("url_key", StringType.type),
        n2_2.f("url_path", StringType.type),
        n2_2.f("mobile_app_image", StringType.type),
        n2_2.f("children_count", StringType.type),
        n2_2.f("product_count", IntType.type)
    )
}
