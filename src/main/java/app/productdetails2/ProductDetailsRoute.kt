package app.productdetails2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.coupon.ui.OpenCartCallback
import app.coupon.ui.ProductDetailPage
import app.product.ProductDetails
import app.ui.components.LoadingOrContent
import app.ui.empty.RetryErrorScreen
import app.ui2.LoadState
import app.ui2.Route2
import com.eldenex.android.R
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import sheet.ProductBottomSheet
import shop.interactor.GetProductDetails
import toast.ToastHost
import toast.ToastHostState

/**
 * Source form of the lowered ProductDetailsScreen in ProductDetailsScreenKt.kt: same layout, strings, resources and
 * callbacks, under the signature its caller (ShopNavGraph's product route) uses. The lowered screen's own names stand
 * for these: LoadingContainer = LoadingOrContent, ErrorScreen (with the view model's retry) = RetryErrorScreen,
 * EffectHost/rememberEffectState = ToastHost/ToastHostState, productDetailsState/CommonState = state/LoadState,
 * contentState = uiEvents (null until the first event), ProductDetailsContent = ProductDetailPage,
 * ProductContentEventHandler = ProductDetailsScreenActions, ContentStateEffect = CartEffectHandler. Its three product
 * callbacks are the caller's: the reviews ([onReviewsClick]), the review form ([onProductReviewClick]) and the
 * description ([onProductDetailsClick], which carries the description where the route's category part goes).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductDetailsScreen(
    onReviewsClick: (ProductDetails) -> Unit,
    onProductReviewClick: (ProductDetails) -> Unit,
    onProductDetailsClick: (GetProductDetails.Params) -> Unit,
    navigateUp: () -> Unit,
    viewModel: ProductDetailsViewModel = hiltViewModel(),
) {
    val detailsState = viewModel.state.collectAsState(initial = LoadState.Loading)
    val contentState = viewModel.uiEvents.collectAsState(initial = null)
    val context = LocalContext.current
    LoadingOrContent(detailsState.value is LoadState.Loading) {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val sheetTitle = remember { mutableStateOf("") }
        val coroutineScope = rememberCoroutineScope()
        val effectState = remember { ToastHostState() }
        ToastHost(effectState)
        val value = detailsState.value
        // Failure shows only the error screen; retry loads the page again.
        if (value is LoadState.Failure) {
            RetryErrorScreen(viewModel::retry)
        } else if (value is ProductDetailsViewModel.UiState.Success) {
            ProductBottomSheet(sheetState, sheetTitle.value)
            val actions = ProductDetailsScreenActions(
                viewModel, value, context,
                { onReviewsClick(it as ProductDetails) },
                { onProductReviewClick(it as ProductDetails) },
                { onProductDetailsClick(GetProductDetails.Params(it.urlKey, (it as ProductDetails).description.orEmpty())) },
                coroutineScope, sheetTitle, sheetState, navigateUp,
            )
            // The page with its top row's cart button (the screen's open-cart action).
            Box {
                ProductDetailPage(value, contentState.value, actions)
                IconButton(OpenCartCallback(actions), Modifier.align(Alignment.TopEnd)) {
                    // Its mark is a plain placeholder, so the button also shows its word.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(R.drawable.ic_shopping_cart), stringResource(R.string.cart))
                        Text(stringResource(R.string.cart), Modifier.padding(horizontal = dimensionResource(R.dimen.dp_4)))
                    }
                }
            }
            // The toast of each new event (added to the cart, not added, coupon not clipped).
            LaunchedEffect(contentState.value) {
                @Suppress("UNCHECKED_CAST")
                CartEffectHandler(effectState, context, value, contentState as androidx.compose.runtime.State<Route2>)
            }
        }
    }
}
