package app.cart3

import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

object ProductReviewsItemAdapter : b_2<ProductReviewsFragment.Item> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads typename first, then resets so the review adapter reads the same object again.
     */
    override fun e(reader: f_2, customScalarAdapters: r_2): ProductReviewsFragment.Item {
        var typename: String? = null
        while (reader.A1(RESPONSE_NAMES) == 0) {
            typename = d_2.a.e(reader, customScalarAdapters)
        }
        reader.q()
        val productReviewFragment = ProductReviewAdapter.read(reader, customScalarAdapters)
        // A missing typename throws here; the review fields have their own required checks.
        return ProductReviewsFragment.Item(typename!!, productReviewFragment)
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        item: ProductReviewsFragment.Item
    ) {
        // Review fields are written into the same object as the typename, not nested under their
        // own key.
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, item.__typename)
        ProductReviewAdapter.write(
            writer,
            customScalarAdapters,
            item.productReviewFragment
        )
    }
}
