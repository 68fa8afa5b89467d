/*
 * Selects customAttributeMetadata for one fixed attribute of the catalog_product entity and, for
 * each returned item, the option fields from AttributeOptionFields. The argument is a literal
 * built into the selection rather than a variable, so every use asks for the same attribute code.
 * Selections nest three levels: fields holds the metadata field, itemsFields its items list, and
 * attributeFields an inline fragment on Attribute.
 */
package app.cart.graphql

import app.fragments.AttributeOptionFields
import app.checkout2.AttributeType
import app.checkout2.CustomAttributeMetadataType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CustomAttributesFragment {
    @JvmField
    val attributeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder(
            "Attribute",
            listOf("Attribute")
        ).selections(AttributeOptionFields.attributeOptionsFields).build()
    )

    @JvmField
    val itemsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "items",
            AttributeType.type.list()
        ).selections(attributeFields).build()
    )

    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "customAttributeMetadata",
            CustomAttributeMetadataType.type
        ).apply {
            // The attributes argument is a list holding one map of attribute_code and entity_type;
            // the code string is sent exactly as written here.
            arguments(listOf(
                CompiledArgument.Builder("attributes", listOf(
                        mapOf(
                            Pair(
                                "attribute_code",
                                "availablity_shipipping"
                            ),
                            Pair("entity_type", "catalog_product")
                        )
                    )).build()
            ))
            selections(itemsFields)
        }
            .build()
    )
}
