/*
 * Renders a product detail screen from a successful view-model state and forwards user taps to an
 * optional actions object. ProductDetailPage keeps two pieces of local state. One is a loading
 * flag for the add-to-cart footer. The other is the selected image pair, which the carousel writes
 * on tap and the full-screen dialog clears on dismiss, swipe-down or close. Incoming effects
 * update flags through LaunchedEffect: add-to-cart events drive the footer's loading state, and
 * coupon clipping drives the coupon card. Feature flags decide which rows and cards appear.
 */
package app.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import app.stepper.SelectionLabel
import app.ui2.Route2
import app.cart.footer.AddToCartFooterScaffold
import app.imagebox.ImageCarousel
import app.imagebox.ImageBox
import rating.RatingBar
import app.offers.ui.offerDetails
import shipping.ShippingOptions
import theme.AppTheme
/**
 * Top-level screen wiring the preview dialog, footer and content together. Because actions is
 * nullable and every callback goes through a safe call, each tap does nothing when actions is
 * null.
 */
@Composable
fun ProductDetailPage(
    state: ProductDetailsViewModel.UiState.Success,
    effect: Route2?,
    actions: ProductDetailsActions? = null,
) {
    // Survives recomposition and is passed to the footer; only the three add-to-cart events below
    // change it, so any other effect leaves its last value in place.
    val isLoading = remember { mutableStateOf(false) }
    // Image chosen for the full-screen preview as (url, label); blank url means none
    val selectedImage = remember { mutableStateOf(Pair("", "")) }
    // Composed on every pass but draws nothing until the carousel stores a non-blank url in
    // selectedImage.
    SearchField(selectedImage)
    // The footer gets the loading flag, the product and a lambda that hands the chosen quantity to
    // onAddToCart; the trailing lambda is the scrolling page body.
    AddToCartFooterScaffold(
        isLoading.value,
        state.product,
        { quantity -> actions?.onAddToCart(quantity) },
    ) {
        ProductDetailsContent(selectedImage, state, effect, actions)
    }
    // Keyed on effect, so the block runs again only when effect changes to an unequal value; an
    // equal effect delivered twice does not re-run it.
    LaunchedEffect(effect) {
        if (effect is ProductDetailsViewModel.UiEvent.AddingToCart) {
            isLoading.value = true
        } else if (effect is ProductDetailsViewModel.UiEvent.AddedToCart ||
            effect is ProductDetailsViewModel.UiEvent.AddToCartFailure
        ) {
            isLoading.value = false
        }
    }
}

// Full-screen preview of the selected image
@Composable
fun SearchField(selectedImage: MutableState<Pair<String, String>>) {
    // isBlank also treats a whitespace-only url as no selection, so Pair(" ", "x") keeps the
    // dialog closed.
    if (!selectedImage.value.first.isBlank()) {
        // Disabling the platform default width lets the dialog's fillMaxSize box cover the whole
        // screen width.
        Dialog(
            onDismissRequest = { selectedImage.value = Pair("", "") },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.white, RectangleShape),
            ) {
                // Zoomable full-size image; swiping down resets the pair to empty strings, which
                // closes the dialog on the next recomposition.
                ImageBox(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    url = selectedImage.value.first,
                    contentDescription = selectedImage.value.second,
                    zoomEnabled = true,
                    onSwipeDown = { selectedImage.value = Pair("", "") },
                )
                // Drawn after the image so it sits above it at the top end; clickable precedes
                // padding in the chain, so the tap area includes the padding around the icon.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .clickable(onClick = { selectedImage.value = Pair("", "") })
                        .align(Alignment.TopEnd)
                        .padding(dimensionResource(R.dimen.dp_16))
                        .size(dimensionResource(R.dimen.dp_16)),
                )
            }
        }
    }
}

/**
 * Image carousel with a share button overlaid in the bottom-end corner. A null image list becomes
 * an empty carousel. Tapping an item stores its (url, label) pair, which opens the preview dialog.
 */
@Composable
fun VariantSelector(
    state: ProductDetailsViewModel.UiState.Success,
    selectedImage: MutableState<Pair<String, String>>,
    onShareClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        ImageCarousel(
            modifier = Modifier.fillMaxSize(),
            images = state.product.images.orEmpty().map { Pair(it.url, it.label) },
            onItemClick = { selectedImage.value = it },
        )
        // Declared after the carousel so it draws on top; it is positioned by the box's BottomEnd
        // content alignment.
        IconButton(onClick = onShareClick) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
    }
}

/**
 * Column of labelled rows under the product. The product-extras flag adds placeholder rows, and
 * the review count chooses between a reviews row and a write-review row.
 */
@Composable
fun ProductInfoSections(
    state: ProductDetailsViewModel.UiState.Success,
    actions: ProductDetailsActions? = null,
) {
    Column {
        // Read once here and used by both extras blocks, so the top group and the videos row
        // appear or disappear together.
        val showProductExtras = state.featureFlags.getValue(FeatureFlag.PRODUCT_EXTRAS)
        SelectionLabel(
            title = stringResource(R.string.product_details).uppercase(),
            onClick = { actions?.onProductDetailsClick() },
        )
        // With the flag on, four rows are added, each preceded by a divider; their click handlers
        // are empty, so tapping them does nothing.
        if (showProductExtras) {
            Divider(color = AppTheme.colors.divider)
            SelectionLabel(
                title = stringResource(R.string.compare_products).uppercase(),
                onClick = {},
            )
            Divider(color = AppTheme.colors.divider)
            SelectionLabel(
                title = stringResource(R.string.how_to_use).uppercase(),
                onClick = {},
            )
            Divider(color = AppTheme.colors.divider)
            SelectionLabel(
                title = stringResource(R.string.ingredients).uppercase(),
                onClick = {},
            )
            Divider(color = AppTheme.colors.divider)
            SelectionLabel(
                title = stringResource(R.string.about_the_brand).uppercase(),
                onClick = {},
            )
        }
        Divider(color = AppTheme.colors.divider)
        // A count above zero shows the rating bar and opens reviews. Zero, or any negative value,
        // shows the write-review entry instead; for example, 0 reviews gives the write-review row.
        if (state.product.numberOfReviews > 0) {
            SelectionLabel(
                title = stringResource(R.string.reviews).uppercase(),
                trailingContent = {
                    RatingBar(
                        rating = state.product.rating,
                        filledColor = AppTheme.colors.primary,
                        emptyColor = AppTheme.colors.lightGray,
                        borderColor = AppTheme.colors.primary,
                    )
                },
                onClick = { actions?.onReviewsClick() },
            )
        } else {
            SelectionLabel(
                title = stringResource(R.string.write_review).uppercase(),
                onClick = { actions?.onWriteReviewClick() },
            )
        }
        // The videos row comes after the review row, so it is the last row when the flag is on.
        if (showProductExtras) {
            Divider(color = AppTheme.colors.divider)
            SelectionLabel(
                title = stringResource(R.string.videos).uppercase(),
                onClick = {},
            )
        }
    }
}

/**
 * Scrollable page body. Its inner padded column holds the carousel, summary, reward, coupon and
 * shipping sections; ProductInfoSections and the final divider sit outside the padding.
 */
@Composable
fun ProductDetailsContent(
    selectedImage: MutableState<Pair<String, String>>,
    state: ProductDetailsViewModel.UiState.Success,
    effect: Route2?,
    actions: ProductDetailsActions? = null,
) {
    // Tells CouponCard whether a clip is in progress; only the LaunchedEffect at the end of this
    // function writes it.
    val isCouponClipping = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.dp_14))) {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
            // The share lambda is passed positionally as onShareClick.
            VariantSelector(state, selectedImage, { actions?.onShareClick() })
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            // Both review callbacks are forwarded, so the summary can open reviews or the review
            // form directly.
            ProductSummary(
                state.product,
                { actions?.onReviewsClick() },
                { actions?.onWriteReviewClick() },
            )
            val featureFlags = state.featureFlags
            val product = state.product
            // Only the first reward offer is shown, and only when the flag is on and the list is
            // non-empty.
            if (featureFlags.getValue(FeatureFlag.SHOP_REWARDS)) {
                product.rewardOffers.firstOrNull()?.let { reward ->
                    offerDetails(reward, { actions?.onRewardClick() })
                }
            }
            // The coupon card needs both the flag and a non-null coupon; it receives the session
            // along with login, details, clip and view-all callbacks.
            if (featureFlags.getValue(FeatureFlag.SHOP_COUPONS)) {
                state.coupon?.let { coupon ->
                    CouponCard(
                        state.session,
                        coupon,
                        isCouponClipping.value,
                        { actions?.onLoginClick() },
                        { actions?.onCouponDetailsClick() },
                        { actions?.onClipCoupon() },
                        { actions?.onViewAllCouponsClick() },
                    )
                }
            }
            Divider(color = AppTheme.colors.divider)
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            Text(
                text = stringResource(R.string.shipping_options),
                modifier = Modifier.padding(dimensionResource(R.dimen.dp_16)),
                fontSize = dimensionResource(R.dimen.dp_12).value.sp,
                fontWeight = FontWeight.Bold,
            )
            // The flat-rate flag is passed straight through to ShippingOptions alongside the
            // shipping amount and free-shipping total.
            ShippingOptions(
                state.shippingAmount,
                state.freeShippingTotal,
                featureFlags.getValue(FeatureFlag.SHIPPING_FLAT_RATE),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            if (featureFlags.getValue(FeatureFlag.SHOW_IN_STORE_PICKUP)) {
                Divider(color = AppTheme.colors.divider)
            }
            Divider(color = AppTheme.colors.divider)
        }
        ProductInfoSections(state, actions)
        Divider(color = AppTheme.colors.divider)
    }
    // Recomputed on every effect change: true only while the current effect is ClippingCoupon, and
    // false for any other effect, including null on first composition.
    LaunchedEffect(effect) {
        isCouponClipping.value = effect is ProductDetailsViewModel.UiEvent.ClippingCoupon
    }
}
