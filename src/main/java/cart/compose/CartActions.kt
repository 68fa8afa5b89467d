package cart.compose

import app.cart2.FulfillmentType
import com.eldenex.feature.cart.viewmodel.CartViewModel

/** Grouping of cart actions. */
data class CartActions(
    val viewModel: CartViewModel,

    val checkout: () -> Unit,

    val showDonationInfo: () -> Unit,

    val showRewardInfo: () -> Unit,

    val setDeliveryMethod: (FulfillmentType) -> Unit = viewModel::setDeliveryMethod,

    val applyPromoCode: (String) -> Unit = viewModel::applyPromoCode,

    val removePromoCode: (String) -> Unit = viewModel::removePromoCode,

    val applyReward: (String) -> Unit = viewModel::applyReward,

    val removeReward: (String) -> Unit = viewModel::removeReward,

    val updateItem: (String, Int) -> Unit = viewModel::updateItem,

    val removeItem: (String) -> Unit = viewModel::removeItem,

    val trackAddCouponClickEvent: () -> Unit = viewModel::trackAddCouponClickEvent
)
