package app.cart.graphql

import app.fragments.AttributeOptionFields
import app.checkout2.AttributeType
import app.checkout2.CustomAttributeMetadataType
import app.type.StringType
import ja.h_2
import ja.j_2
import ja.k_2
import ja.l_2
import ja.p_2

/**
 * Requests product attribute metadata through a fixed attribute code passed as a query argument.
 */
object CustomAttributesFragment {
    @JvmField
    val attributeFields: List<p_2> = listOf(
        j_2.a_2("__typename", l_2.b(StringType.type)).a(),
        k_2.a_2(
            "Attribute",
            listOf("Attribute")
        ).apply { b(AttributeOptionFields.attributeOptionsFields) }
            .a()
    )

    @JvmField
    val itemsFields: List<p_2> = listOf(
        j_2.a_2(
            "items",
            l_2.a(AttributeType.type)
        ).apply { f = attributeFields }
            .a()
    )

    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2(
            "customAttributeMetadata",
            CustomAttributeMetadataType.type
        ).apply {
            // The "attributes" argument takes a list of code and entity pairs; the code string
            // must match the stored attribute code exactly, spelling included.
            e = listOf(
                h_2.a_2(
                    listOf(
                        mapOf(
                            Pair(
                                "attribute_code",
                                "availablity_shipipping"
                            ),
                            Pair("entity_type", "catalog_product")
                        )
                    ),
                    "attributes"
                ).a()
            )
            // Set after the argument list; items are selected through
            // AttributeOptionFields.attributeOptionsFields by way of a spread.
            f = itemsFields
        }
            .a()
    )
}
