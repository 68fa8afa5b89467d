package app.cart.adapter

import app.cart.mutation.ProductReviewRatingsMetadataQuery
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Maps one rating metadata item: required id and name plus a required list whose entries may be
 * null.
 */
object RatingMetadataItemAdapter : b_2<ProductReviewRatingsMetadataQuery.MetadataItem> {
    val RESPONSE_NAMES = listOf("id", "name", "values")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): ProductReviewRatingsMetadataQuery.MetadataItem {
        var id: String? = null
        var name: String? = null
        var values: kotlin.collections.List<ProductReviewRatingsMetadataQuery.Value?>? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> id = d_2.a.e(reader, customScalarAdapters)
                1 -> name = d_2.a.e(reader, customScalarAdapters)
                // The outer d_2.a wraps a non-null list, d_2.b lets each element be null, and each
                // element is read by CustomOptionValueAdapter.
                2 -> values = d_2.a(d_2.b(e0_2(
                        CustomOptionValueAdapter, false
                    ))).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Any of the three keys missing makes its non-null assertion throw.
        return ProductReviewRatingsMetadataQuery.MetadataItem(
            id = id!!,
            name = name!!,
            values = values!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: ProductReviewRatingsMetadataQuery.MetadataItem
    ) {
        writer.R1("id")
        d_2.a.k(writer, customScalarAdapters, value.id)

        writer.R1("name")
        d_2.a.k(writer, customScalarAdapters, value.name)

        writer.R1("values")
        // Writing uses the same wrapper nesting as reading so output matches input shape.
        d_2.a(d_2.b(e0_2(
                CustomOptionValueAdapter, false
            ))).k(writer, customScalarAdapters, value.values)
    }
}
