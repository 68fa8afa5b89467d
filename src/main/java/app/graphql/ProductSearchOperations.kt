/*
 * Describes two independent root fields. products is filtered by the urlKey variable and its items
 * are read through the ProductInterface fragment. customAttributeMetadata covers the manufacturer
 * attribute and its items are read through the Attribute fragment.
 */
package app.graphql

import app.cart.graphql.ProductInterfaceFragment
import app.checkout2.AttributeType
import app.checkout2.CustomAttributeMetadataType
import app.checkout2.ProductInterfaceType
import app.checkout2.ProductsType
import app.checkout2.StringScalar
import app.fragments.AttributeOptionFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductSearchOperations {
    /**
     * The fragment's possible types are the seven concrete product types listed. Interface fields
     * are read only when __typename is one of them, so any other product type gets __typename but
     * none of the fragment fields.
     */
    val productInterfaceFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("ProductInterface", listOf(
            "VirtualProduct",
            "SimpleProduct",
            "DownloadableProduct",
            "BundleProduct",
            "GroupedProduct",
            "ConfigurableProduct",
            "GiftCardProduct"
        ))
        .selections(ProductInterfaceFragment.fields)
        .build()
    )

    val productItemsFields = listOf(
        CompiledField.Builder("items", ProductInterfaceType.type.list())
            .selections(productInterfaceFields)
            .build()
    )

    /**
     * Attribute items carry their option fields through the shared AttributeOptionFields
     * selection.
     */
    val attributeFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("Attribute", listOf("Attribute"))
            .selections(AttributeOptionFields.attributeOptionsFields)
            .build()
    )

    val attributeItemsFields = listOf(
        CompiledField.Builder("items", AttributeType.type.list())
            .selections(attributeFields)
            .build()
    )

    /**
     * products matches url_key exactly against the urlKey variable, which is camel-cased unlike
     * the filter key. customAttributeMetadata takes a literal list of one attribute, manufacturer
     * in catalog_product, so it needs no variables and always asks for the same metadata.
     */
    val productSearchOperations = listOf(
        CompiledField.Builder("products", ProductsType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("filter",
                        mapOf(
                            "url_key" to mapOf(
                                "eq" to CompiledVariable("urlKey")
                            )
                        )).build()
                )
            )
            .selections(productItemsFields)
            .build(),
        CompiledField.Builder("customAttributeMetadata", CustomAttributeMetadataType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("attributes",
                        listOf(
                            mapOf(
                                "attribute_code" to "manufacturer",
                                "entity_type" to "catalog_product"
                            )
                        )).build()
                )
            )
            .selections(attributeItemsFields)
            .build()
    )
}
