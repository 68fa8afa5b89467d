/*
 * Renders the order confirmation screen from OrderConfirmationViewModel's state flow, collected
 * through rememberFlowState. LoadingOrContent is told to show loading while the state is Loading
 * or Idle. Otherwise it shows the sheet content, then a column with a top spacer. The confirmation
 * details, with the login and wellness-enrollment callbacks, appear in that column only for a
 * Success state.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.flow.util.rememberFlowState
import app.ui2.LoadState
import app.order.ui.OrderConfirmationContent
import app.ui.components.LoadingOrContent
import com.eldenex.android.R
import com.eldenex.feature.cart.viewmodel.OrderConfirmationViewModel

@Composable
fun OrderConfirmationScreen(
    viewModel: OrderConfirmationViewModel = hiltViewModel(),
    login: () -> Unit,
    enrollInWellness: () -> Unit,
) {
    val uiStateFlow = viewModel.state
    val uiState by uiStateFlow.rememberFlowState()
    // The sheet starts hidden and is remembered across recompositions. The same state object is
    // handed to LaunchPromoSheetContent.
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    var dialPhoneNumber by remember { mutableStateOf("") }

    LoadingOrContent(uiState is LoadState.Loading || uiState is LoadState.Idle) {
        LaunchPromoSheetContent(
            sheetState,
            dialPhoneNumber
        )
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
            // Copying the delegated uiState into a local val lets the is-check smart-cast it,
            // which Kotlin does not do for a by-delegated property. Any state other than Success
            // leaves only the spacer in the column.
            val state = uiState
            if (state is OrderConfirmationViewModel.UiState.Success) {
                OrderConfirmationContent(
                    state,
                    login,
                    enrollInWellness
                )
            }
        }
    }
}
