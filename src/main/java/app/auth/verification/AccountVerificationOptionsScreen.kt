/*
 * Shows the verification options from the view model's state and turns the view model's events
 * into UI reactions. AccountVerificationOptionsScreen reads optionsList and verificationFlow from
 * stateFlow. It wires option taps to OnVerificationOptionClicked and the close link to
 * TrackLinkClickAction. It also passes a sending flag to OverlayContainer.showOverlay along with
 * the content. VerificationOptionsEffects reacts to each new event by setting or clearing that
 * shared flag, feeding failures to ErrorDialog, and handing a sent code's details to
 * onOptionSelected.
 */
package app.auth.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.authentication.ui.VerificationOptions
import app.compose.dialog.ErrorDialog
import app.flow.util.rememberUiState
import app.ui.components.OverlayContainer
import app.ui2.Route2
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel
import com.eldenex.feature.authentication.viewmodel.AccountVerificationOptionsViewModel.OptionsEvent

@Composable
public fun AccountVerificationOptionsScreen(
    isLoading: Boolean? = false,
    viewModel: AccountVerificationOptionsViewModel = hiltViewModel(),
    onOptionSelected: (requestId: String, option: VerificationOptionItem, userName: String?, verificationFlow: String?, userDetails: UserDetails?) -> Unit = DefaultVerificationSelectAction,
    onClose: Function0<Unit> = DefaultVerificationCloseAction
) {
    // Holds the value rememberUiState derives from viewModel.events; each change is what
    // VerificationOptionsEffects below reacts to.
    val route = rememberUiState(viewModel.events)
    // Created here but written only by VerificationOptionsEffects; it starts false, so the flag
    // stays off until an Initial event arrives.
    val isSendingState = remember { mutableStateOf(false) }
    val optionsState = viewModel.stateFlow.collectAsState()

    OverlayContainer.showOverlay(isSendingState.value) {
        // A null isLoading is treated as false for verifiedLinkingAccount.
        VerificationOptions(
            options = optionsState.value.optionsList,
            pageTitle = optionsState.value.verificationFlow,
            verifiedLinkingAccount = isLoading ?: false,
            callBack = TrackLinkClickAction(onClose, viewModel),
            onClick = OnVerificationOptionClicked(viewModel)
        )
    }

    VerificationOptionsEffects(route.value, isSendingState, onOptionSelected)
}

@Composable
public fun VerificationOptionsEffects(
    route: Any?,
    isSendingState: MutableState<Boolean>,
    onOptionSelected: (requestId: String, option: VerificationOptionItem, userName: String?, verificationFlow: String?, userDetails: UserDetails?) -> Unit = DefaultVerificationChangeAction
) {
    // Stays null until a send fails; ErrorDialog is handed whatever it holds on each
    // recomposition.
    val errorState = remember { mutableStateOf<Throwable?>(null) }
    ErrorDialog(errorState.value)

    // Keyed on route, so the block runs again only when a different event value arrives; events
    // not matched below change nothing.
    LaunchedEffect(route) {
        when (route) {
            OptionsEvent.Initial -> isSendingState.value = true
            is OptionsEvent.SendingVerificationCodeFailure -> {
                // The flag is cleared on both failure and success, so only Initial leaves it set.
                isSendingState.value = false
                errorState.value = (route as? OptionsEvent.SendingVerificationCodeFailure)?.throwable
            }

            is OptionsEvent.VerificationCodeSent -> {
                isSendingState.value = false
                // Forwards the sent code's requestId, option, user name, flow and user details
                // unchanged; with the screen's default callback this does nothing.
                onOptionSelected(
                    (route as OptionsEvent.VerificationCodeSent).requestId,
                    route.option,
                    route.userName,
                    route.verificationFlow,
                    route.userDetails
                )
            }
        }
    }
}
