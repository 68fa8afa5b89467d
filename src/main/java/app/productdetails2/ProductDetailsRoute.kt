package app.productdetails2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.coupon.ui.CouponCard
import app.product.ProductDetails
import app.ui.image.ProductImage
import app.ui.components.LoadingOrContent
import app.ui.empty.RetryErrorScreen
import app.ui.pricerange.PriceRangeSection
import app.ui2.LoadState
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.shop.app.viewmodel.addProductToCart
import com.eldenex.feature.shop.app.viewmodel.clipCoupon
import kotlinx.coroutines.launch
import shop.interactor.GetProductDetails
import theme.appColors

/**
 * The source-level ProductDetailsScreen that ShopNavGraph calls; its lowered form in ProductDetailsScreenKt.kt (view
 * model, three product-event callbacks, back) draws through LoadingContainer (here app.ui.components.LoadingOrContent),
 * ErrorScreen with the view model's retry (here app.ui.empty.RetryErrorScreen), EffectHost, ProductBottomSheet and
 * ProductDetailsContent; the last three stand in no file, so the loaded product is drawn plainly, with
 * ProductDetailsPage's coupon card (app.coupon.ui.CouponCard).
 * The product screen of the shop graph's "shop/{UrlKey}/details/{CATEGORY_PATH_PART}" route: the product the
 * view model loads for the route's url key (image, price, name, rating), with add to cart, its reviews
 * ([onReviewsClick]), a review form ([onProductReviewClick]) and its description ([onProductDetailsClick], which
 * carries the description in the route segment after the url key); [navigateUp], the back that the lowered screen
 * hands its content handler, has no control here yet.
 */
@Composable
internal fun ProductDetailsScreen(
    onReviewsClick: (ProductDetails) -> Unit,
    onProductReviewClick: (ProductDetails) -> Unit,
    onProductDetailsClick: (GetProductDetails.Params) -> Unit,
    navigateUp: () -> Unit,
    viewModel: ProductDetailsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState(initial = LoadState.Loading)
    val scope = rememberCoroutineScope()
    val padding = dimensionResource(R.dimen.dp_16)
    val clipping = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { clipping.value = it is ProductDetailsViewModel.UiEvent.ClippingCoupon }
    }
    // As in the lowered screen: the spinner while loading, the error screen with retry on failure.
    LoadingOrContent(state is LoadState.Loading) {
        val value = state
        if (value is LoadState.Failure) {
            RetryErrorScreen(viewModel::retry)
        } else if (value is ProductDetailsViewModel.UiState.Success) {
            val product = value.product as? ProductDetails ?: return@LoadingOrContent
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding),
            ) {
                ProductImage(
                    Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_204)),
                    product.smallImage.url,
                    product.name,
                )
                PriceRangeSection(product.specialPrice, product.priceRange)
                Text(text = product.name, fontWeight = FontWeight.Bold, color = appColors().text)
                Text(
                    text = stringResource(R.string.out_of_five_based_on_number_of_ratings, product.rating, product.numberOfReviews),
                    modifier = Modifier.clickable { onReviewsClick(product) }.padding(vertical = padding),
                    color = appColors().link,
                )
                // As ProductDetailsPage: the coupon card when the flag is on and the product has a coupon; its clip
                // button clips it through the view model, with the spinner while the last event is ClippingCoupon.
                if (value.flags.getValue(FeatureFlag.SHOP_COUPONS)) {
                    value.coupon?.let { coupon ->
                        CouponCard(value.session, coupon, clipping.value, onSelect = { scope.launch { viewModel.clipCoupon(it.id) } })
                    }
                }
                Button(
                    onClick = { scope.launch { viewModel.addProductToCart(product, 1) } },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.add)) }
                TextButton(onClick = { onProductDetailsClick(GetProductDetails.Params(product.urlKey, product.description.orEmpty())) }) {
                    Text(stringResource(R.string.product_details))
                }
                TextButton(onClick = { onProductReviewClick(product) }) { Text(stringResource(R.string.write_a_review)) }
            }
        }
    }
}
