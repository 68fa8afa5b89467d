package app.cart.adapter

import app.cart.mutation.CreateProductReviewMutation
import app.cart3.ProductReviewAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads the "__typename" key, then the review fragment fields from the same object.
 */
object ProductReviewDataAdapter : b_2<CreateProductReviewMutation.Review> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): CreateProductReviewMutation.Review {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewinds the reader via q() so ProductReviewAdapter can read the same object's fields
        // from the start.
        reader.q()
        val productReviewFragment = ProductReviewAdapter.read(reader, customScalarAdapters)

        // A missing "__typename" throws on the non-null assertion.
        return CreateProductReviewMutation.Review(
            __typename = __typename!!,
            productReviewFragment = productReviewFragment
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: CreateProductReviewMutation.Review
    ) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written into the same object after "__typename".
        ProductReviewAdapter.write(writer, customScalarAdapters, value.productReviewFragment)
    }
}
