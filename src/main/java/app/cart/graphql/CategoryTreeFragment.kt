/*
 * Lists the flat scalar fields of a category node; only uid is required and every other field may
 * be null.
 */
package app.cart.graphql

import app.checkout2.IdType
import app.checkout2.IntType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object CategoryTreeFragment {
    /**
     * No nested object is selected, so no __typename is requested; children_count is declared with
     * StringScalar.type while product_count uses IntType.type, and each field carries exactly the
     * type given here.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("uid", IdType.type.notNull()).build(),
        CompiledField.Builder("name", StringScalar.type).build(),
        CompiledField.Builder("level", IntType.type).build(),
        CompiledField.Builder("url_key", StringScalar.type).build(),
        CompiledField.Builder("url_path", StringScalar.type).build(),
        CompiledField.Builder("mobile_app_image", StringScalar.type).build(),
        CompiledField.Builder("children_count", StringScalar.type).build(),
        CompiledField.Builder("product_count", IntType.type).build()
    )
}
