/*
 * Shows a weekly ad by hosting a DigitalAd view inside Compose. WeeklyAdScreen collects the view
 * model's state and action flows and passes them down. WeeklyAdContent draws WeeklyAdReady only
 * for a Ready state, and tells LoadingOrContent whether the state is Initial. WeeklyAdReady builds
 * the ad input for the store, maps each payload from the ad to a callback by action name, and
 * embeds the ad's view. It also sends PayloadActions from the model back into the ad and routes
 * back presses through the view's history.
 */
package rewards4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.welvafen.pr1digitalad.ActionPayload
import com.welvafen.pr1digitalad.DigitalAd
import com.welvafen.pr1digitalad.DigitalAdInput
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel.WeeklyAction
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel.WeeklyAction.PayloadAction
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel.WeeklyState
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel.WeeklyState.Initial
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel.WeeklyState.Ready
import app.coupon.CouponRequests
import app.rewards.history.CouponAction
import app.ui.components.LoadingOrContent

@Composable
public fun WeeklyAdScreen(
    storeId: String,
    model: WeeklyAdViewModel = hiltViewModel(),
    onSelectStore: () -> Unit = {}
) {
    val state by model.state.collectAsState()
    // The initial value is null, so action is null until the flow first emits, which is why
    // WeeklyAdContent takes a nullable action.
    val action by model.actionFlow.collectAsState(null)
    // Only clipping is wired to the model; the add, remove and unclip callbacks passed here do
    // nothing.
    WeeklyAdContent(
        storeId = storeId,
        state = state,
        action = action,
        onAddToCart = {},
        onRemoveFromCart = {},
        onClipCoupon = model::clipCoupon,
        onUnClipCoupon = {},
        onSelectStore = onSelectStore
    )
}

@Composable
public fun WeeklyAdContent(
    storeId: String,
    state: WeeklyState,
    action: WeeklyAction?,
    onAddToCart: () -> Unit = {},
    onRemoveFromCart: () -> Unit = {},
    onClipCoupon: (ActionPayload) -> Unit = {},
    onUnClipCoupon: (ActionPayload) -> Unit = {},
    onSelectStore: () -> Unit = {}
) {
    // A state that is neither Initial nor Ready draws nothing inside the content.
    LoadingOrContent(state is Initial) {
        if (state is Ready) {
            WeeklyAdReady(
                storeId = storeId,
                state = state,
                action = action,
                onAddToCart = onAddToCart,
                onRemoveFromCart = onRemoveFromCart,
                onClipCoupon = onClipCoupon,
                onUnClipCoupon = onUnClipCoupon,
                onSelectStore = onSelectStore
            )
        }
    }
}

@Composable
public fun WeeklyAdReady(
    storeId: String,
    state: Ready,
    action: WeeklyAction?,
    onAddToCart: () -> Unit,
    onRemoveFromCart: () -> Unit,
    onClipCoupon: (ActionPayload) -> Unit,
    onUnClipCoupon: (ActionPayload) -> Unit,
    onSelectStore: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on storeId alone, so later changes to clippedCoupons or to the callbacks do not
    // rebuild the input while the store stays the same. The handler keeps the callbacks captured
    // when the input was built.
    val input = remember(storeId) {
        val env = state.welvaFen

        DigitalAdInput(
            apiKey = env.apiKey,
            storeID = storeId,
            viewMode = env.viewMode,
            coupons = listOf<Any>(),
            products = CouponRequests.buildCouponRequests(state.clippedCoupons),
            props = "{}",
            welvaFenEnvironment = env.welvaFenEnvironment
        ) { payload ->
            when (CouponAction.values().find { it.actionName == payload.actionName }) {
                // find returns the first entry whose actionName matches. An unknown name gives
                // null and falls to else.
                CouponAction.ADD_TO_CART -> {
                    onAddToCart()
                }
                CouponAction.REMOVE_FROM_CART -> {
                    onRemoveFromCart()
                }
                // Clip and unclip get the whole payload, while the other actions call their
                // callbacks with no arguments.
                CouponAction.CLIP_COUPON -> {
                    onClipCoupon(payload)
                }
                CouponAction.UN_CLIP_COUPON -> {
                    onUnClipCoupon(payload)
                }
                CouponAction.SELECT_STORE -> {
                    onSelectStore()
                }
                else -> {
                    // Other actions are not handled.
                }
            }
        }
    }
    // A new DigitalAd is created only when the context or the input changes, for example when
    // storeId changes.
    val ad = remember(context, input) {
        DigitalAd(context, input)
    }

    // requireNotNull throws IllegalArgumentException if the ad has no view.
    val view = remember(ad) { requireNotNull(ad.viewRef) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.CenterStart
    ) {

        // wrapContentHeight(Top) keeps the ad at the top when its content is shorter than the
        // screen.
        AndroidView(
            factory = { view },
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(Alignment.Top)
        )

    }

    // The effect restarts only when action changes by equality, so an equal action emitted again
    // is not dispatched twice.
    LaunchedEffect(action) {
        if (action is PayloadAction) {
            ad.dispatch(action.payload)
        }
    }

    // enabled is read when this composes, not on each back press, so the handler checks canGoBack
    // again before calling goBack.
    BackHandler(enabled = view.canGoBack()) {
        if (view.canGoBack()) view.goBack()
    }
}
