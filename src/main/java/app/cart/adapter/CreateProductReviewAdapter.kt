package app.cart.adapter

import app.cart.mutation.CreateProductReviewMutation
import ja.b_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads and writes the Data2 object; the single response key is "createProductReview".
 */
object CreateProductReviewAdapter : b_2<CreateProductReviewMutation.Data2> {
    val RESPONSE_NAMES = listOf("createProductReview")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): CreateProductReviewMutation.Data2 {
        var createProductReview: CreateProductReviewMutation.CreateProductReview? = null

        loop@ while (true) {
            // A1 yields the index into RESPONSE_NAMES of the next known key, or anything else to
            // stop the loop.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> createProductReview = e0_2(ReviewAdapter, false).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response with no "createProductReview" key throws here on the non-null assertion.
        return CreateProductReviewMutation.Data2(
            createProductReview = createProductReview!!
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: CreateProductReviewMutation.Data2
    ) {
        writer.R1("createProductReview")
        e0_2(ReviewAdapter, false).k(writer, customScalarAdapters, value.createProductReview)
    }
}
