/*
 * Lays out a product summary in full width. An eligibility line appears only for FSA-eligible
 * products. Below it, a row puts the name and a review button on the left and the price range on
 * the right. Review taps go to one of two callbacks, chosen by the review count.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.product.ProductDetails
import com.eldenex.android.R
import app.ui.pricerange.PriceRangeSection
import app.rating.ReviewCountButton

@Composable
fun ProductSummary(
    product: ProductDetails,
    onReviewClick: () -> Unit = {},
    onWriteReviewClick: () -> Unit = {}
    ) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (product.fsaEligible) {
            Text(
                text = stringResource(R.string.fsa_hsa_eligible),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = dimensionResource(R.dimen.dp_14).value.sp,
                modifier = Modifier.padding(dimensionResource(R.dimen.dp_2))
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            // With weights 2 and 1 and fill on both, a 300dp row gives this column 200dp and the
            // price section 100dp.
            Column(
                modifier = Modifier
                    .weight(2F, true)
            ) {
                Text(
                    text = product.name,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = dimensionResource(id = R.dimen.dp_16).value.sp,
                    modifier = Modifier.padding(dimensionResource(R.dimen.dp_2))
                )

                // Inside with(product), rating and numberOfReviews resolve to the product's own
                // fields.
                with(product) {
                    // Without reviews the button leads to writing the first one
                    ReviewCountButton(
                        rating = rating,
                        totalReviews = numberOfReviews,
                    ) { if (numberOfReviews == 0) onWriteReviewClick() else onReviewClick() }
                }
            }

            // specialPrice is shown as the bonus cash reward, and the end padding keeps the prices
            // off the row's right edge.
            PriceRangeSection(
                priceRange = product.priceRange,
                bonusCashReward = product.specialPrice,
                modifier =  Modifier
                    .weight(1F, true)
                    .padding(end = dimensionResource(R.dimen.dp_16))
            )
        }
    }

}
