package app.productdetails2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.product.Review
/**
 * Builds the footer scaffold content: the rating summary followed by a lazy list.
 */
fun PrimaryButtonFooterContent(
    totalPrice: Double,
    count: Int,
    itemsState: q6.c_2<Review>,
    listener: p6.a0_2.a_2,
    enabled: Boolean
): @Composable g1.s_2.() -> Unit = {
    RatingSummary(totalPrice = totalPrice, count = count)

    LazyColumn(
        modifier = Modifier
            .background(
                color = c3.e_2.p().a(),
                shape = RectangleShape
            )
            .fillMaxWidth(1f),
        content = ReviewListContent(listener, itemsState, enabled)
    )
}
