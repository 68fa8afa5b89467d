/*
 * Implements PlaceOrderActions mostly by forwarding each action to a lambda the caller supplies.
 * Only two actions do work of their own. Showing reward info fills two text states and opens the
 * bottom sheet from the UI coroutine scope. Placing the order runs runPlaceOrder in the view
 * model's scope, so it outlives the composition.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.runPlaceOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaceOrderActions2(
    private val onViewTermsAndConditions: () -> Unit,
    private val onEnrollInWellness: () -> Unit,
    private val onLogin: () -> Unit,
    private val scope: CoroutineScope,
    private val infoState: MutableState<String>,
    private val infoText: String,
    private val rewardState: MutableState<String>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val onUpdatePayment: () -> Unit,
    private val onChangePayment: () -> Unit,
    private val onEditShipping: () -> Unit,
    private val viewModel: PlaceOrderViewModel
) : PlaceOrderActions {
    override fun login() = onLogin()

    override fun enrollInWellness() = onEnrollInWellness()

    override fun showRewardInfo() {
        scope.launch {
            infoState.value = infoText
            // infoText is the format argument of bonus_cash_info_details, and both states are set
            // before show(), so the sheet opens with its text already in place.
            rewardState.value = context.getString(R.string.bonus_cash_info_details, infoText)
            sheetState.show()
        }
    }

    override fun placeOrder() {
        viewModel.viewModelScope.launch {
            viewModel.runPlaceOrder()
        }
    }

    override fun editShipping() = onEditShipping()

    override fun changePayment() = onChangePayment()

    override fun updatePayment() = onUpdatePayment()

    override fun viewTermsAndConditions() = onViewTermsAndConditions()
}
