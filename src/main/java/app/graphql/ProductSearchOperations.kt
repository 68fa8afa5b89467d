package app.graphql

import app.cart.graphql.ProductInterfaceFragment
import app.checkout2.AttributeType
import app.checkout2.CustomAttributeMetadataType
import app.checkout2.ItemsType
import app.checkout2.ProductsType
import app.checkout2.StringType
import app.fragments.AttributeOptionFields
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Product lookup by URL key, plus the manufacturer attribute options, fetched in one request.
 */
object ProductSearchOperations {
    /**
     * The fragment is labelled ProductInterface but lists seven concrete product types, so
     * ProductInterfaceFragment fields apply to an item only if its __typename is one of them.
     */
    val productInterfaceFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("ProductInterface", listOf(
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
        GqlField.Builder("items", GqlTypes.list(ItemsType.type))
            .selections(productInterfaceFields)
            .build()
    )

    val attributeFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("Attribute", listOf("Attribute"))
            .selections(AttributeOptionFields.attributeOptionsFields)
            .build()
    )

    val attributeItemsFields = listOf(
        GqlField.Builder("items", GqlTypes.list(AttributeType.type))
            .selections(attributeFields)
            .build()
    )

    /**
     * The filter is shaped as url_key { eq: $urlKey }, an exact match, so usually zero or one item
     * comes back, as a list.
     */
    val productSearchOperations = listOf(
        GqlField.Builder("products", ProductsType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        mapOf(
                            "url_key" to mapOf(
                                "eq" to GqlVariable("urlKey")
                            )
                        ),
                        "filter"
                    ).build()
                )
            )
            .selections(productItemsFields)
            .build(),
        GqlField.Builder("customAttributeMetadata", CustomAttributeMetadataType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        listOf(
                            mapOf(
                                "attribute_code" to "manufacturer",
                                "entity_type" to "catalog_product"
                            )
                        ),
                        "attributes"
                    ).build()
                )
            )
            .selections(attributeItemsFields)
            .build()
    )
}
