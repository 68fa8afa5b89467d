package app.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R
import rating.RatingBar
import theme.AppTheme

/**
 * Source form of the lowered showReviewCount in ReviewCountButton.kt: same layout, strings, resources and callbacks,
 * under the name and parameters its caller (ProductSummary) uses: a row of the rating's stars, then the tappable
 * review count ([R.string.number_of_reviews], 13 sp bold in the review-link colour) in a box of at least 48 x 48 dp.
 */
@Composable
fun ReviewCountButton(
    rating: Double,
    totalReviews: Int,
    modifier: Modifier = Modifier,
    colors: RatingsAndReviewsColors = RatingsAndReviewsColors(
        AppTheme.colors.primary,
        AppTheme.colors.disabled,
        AppTheme.colors.primary,
        AppTheme.colors.link,
    ),
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingBar(rating, colors.starFull, colors.starEmpty, colors.rateText)
        Spacer(Modifier.padding(dimensionResource(R.dimen.dp_2)))
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = onClick)
                .sizeIn(minWidth = dimensionResource(R.dimen.dp_48), minHeight = dimensionResource(R.dimen.dp_48)),
        ) {
            Text(
                text = stringResource(R.string.number_of_reviews, totalReviews),
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold,
                style = TextStyle(color = colors.reviewLink, fontSize = 13.sp),
            )
        }
        Spacer(Modifier.padding(dimensionResource(R.dimen.dp_2)))
    }
}
