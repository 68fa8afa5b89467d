/*
 * Builds the product reviews screen. The entry point takes the rating and review count from the
 * navigation argument and the paged review flow from the view model. The list composable collects
 * that flow into lazy paging items. It shows a retry screen when nothing has loaded and a load
 * failed, and a loading state during the first refresh. Otherwise it shows a scrolling summary
 * header and review cards inside a footer with a write-a-review button.
 */
package app.productdetails2

import `in`.PrimaryButtonFooter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.eldenex.android.R
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import com.eldenex.feature.shop.app.viewmodel.ProductReviewsViewModel
import app.ui.empty.RetryErrorScreen
import kotlinx.coroutines.flow.Flow
import app.product.Review
import app.rating.ratingStar
import app.ui.components.LoadingOrContent.showLoadingOrContent
import app.reviews.ui.ReviewCard
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.sp
import theme.appColors
/**
 * Reviews screen for [product]; the paged reviews come from [viewModel].
 */
@Composable
internal fun ProductReviewsScreen(
    product: ProductReviewInfoNav,
    viewModel: ProductReviewsViewModel = hiltViewModel(),
    writeReview: () -> Unit,
) {
    // The rating is converted to Double to match ProductReviewsList's parameter type.
    ProductReviewsList(
        rating = product.rating.toDouble(),
        numberOfReviews = product.numberOfReviews,
        reviewFlow = viewModel.reviews,
        onWriteReview = writeReview
    )
}

/**
 * Shows a retry error when no reviews are loaded and loading failed; otherwise the rating summary
 * and the reviews above a "write a review" button.
 */
@Composable
fun ProductReviewsList(
    rating: Double,
    numberOfReviews: Int,
    reviewFlow: Flow<PagingData<Review>>,
    onWriteReview: () -> Unit = {},
) {
    // The load state and item count read from these paging items recompose this function as pages
    // arrive or fail.
    val reviewPager = reviewFlow.collectAsLazyPagingItems()
    val reviewLoadState = reviewPager.loadState
    val reviewsAreInitialLoad = reviewLoadState.refresh is LoadState.Loading
    // The first error found wins, checked in order: prepend, then append, then refresh. For
    // example, a failed append still yields an error even when refresh succeeded.
    val loadError =
        (reviewLoadState.prepend as? LoadState.Error)
            ?: (reviewLoadState.append as? LoadState.Error)
            ?: (reviewLoadState.refresh as? LoadState.Error)
    // An error alone is not enough. Once any reviews are loaded, a failed page load keeps the list
    // on screen instead of replacing it with the retry screen.
    if (reviewPager.itemCount == 0 && loadError != null) {
        RetryErrorScreen(
            onRetry = reviewPager::retry,
        )
        return
    }

    // Only the refresh state sets the loading flag, so append and prepend loads do not trigger it.
    showLoadingOrContent(showLoading = reviewsAreInitialLoad) {
        PrimaryButtonFooter(
            buttonText = R.string.write_a_review,
            enabled = true,
            onClick = onWriteReview,
        ) {
            // The summary is the first lazy item, so it scrolls together with the reviews.
            LazyColumn {
                item {
                    RatingSummary(rating = rating, numberOfReviews = numberOfReviews)
                }
                // Indexing into reviewPager lets paging fetch further pages while scrolling. A
                // null entry at an index renders nothing.
                items(reviewPager.itemCount) { index ->
                    reviewPager[index]?.let { review ->
                        ReviewCard(review = review)
                    }
                }
            }
        }
    }
}

/**
 * Review list header: a capitalized section title, then a row with the star rating and a text
 * formatted from the rating and the review count, with start padding and spacers from dimension
 * resources.
 */
@Composable
fun RatingSummary(
    rating: Double,
    numberOfReviews: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.dp_16)),
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        Text(
            text = stringResource(R.string.reviews).capitalize(LocaleList.current),
            style = TextStyle(fontSize = 13.sp, color = appColors().text),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            ratingStar(rating = rating)
            Text(
                text = stringResource(
                    R.string.out_of_five_based_on_number_of_ratings,
                    rating,
                    numberOfReviews
                ),
                style = TextStyle(),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
    }
}
