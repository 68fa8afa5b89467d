/*
 * Shows an overlay for adding a rewards account and reacts to the view model's events.
 * AddRewardsScreen collects the event flow and holds the overlay flag and error state. It passes
 * both to AddRewardsEffects, which for each new event opens or closes the overlay, fills in the
 * error fields, or forwards request data to the caller's callbacks. The overlay submits through
 * SubmitPhoneNumberHandler, and the view model's results come back through the same event flow.
 */
package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.creation.AddRewardsScreen as CreationAddRewardsScreen
import app.flow.util.rememberUiState
import app.flow.util.showToast
import app.ui.components.OverlayContainer.showOverlay
import app.ui2.Route2
import app.verification.toVerificationOption
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel
import com.eldenex.feature.authentication.viewmodel.AddRewardsViewModel.AddRewardsEvent

@Composable
fun AddRewardsScreen(
    viewModel: AddRewardsViewModel = hiltViewModel(),
    onDismiss: () -> Unit = NoOpDismissAction,
    onVerificationOptions: (String, String?, String?, List<VerificationOptionItem>, UserDetails) -> Unit = NoOpSubmitCallback,
    onEmailCodeSent: (String, VerificationOptionItem, String?, String?, UserDetails) -> Unit = NoOpOptionCallback
) {
    val effect = rememberUiState(viewModel.eventFlow)
    // The overlay flag uses plain remember, while the three error fields below use
    // rememberSaveable with the provider objects as their initializers.
    val isAddingRewards = remember { mutableStateOf(false) }
    val showError = rememberSaveable(init = FalseBooleanProvider)
    val errorMessage = rememberSaveable(init = EmptyStringProvider)
    val errorMessageDetails = rememberSaveable(init = EmptyListProvider)

    // The overlay content is composed only while isAddingRewards is true, and only
    // AddRewardsEffects changes that flag.
    showOverlay(isAddingRewards.value) {
        // The overlay gets the same error state objects, so it shows whatever AddRewardsEffects
        // writes on failure.
        CreationAddRewardsScreen(viewModel, showError, errorMessage, errorMessageDetails, SubmitPhoneNumberHandler(viewModel))
    }

    AddRewardsEffects(
        effect = effect.value,
        isAddingRewards = isAddingRewards,
        showError = showError,
        errorMessage = errorMessage,
        errorMessageDetails = errorMessageDetails,
        onAccountLinked = onDismiss,
        onVerificationOptions = onVerificationOptions,
        onEmailCodeSent = onEmailCodeSent
    )
}

@Composable
fun AddRewardsEffects(
    effect: Any?,
    isAddingRewards: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorMessageDetails: MutableState<List<String>>? = null,
    onAccountLinked: () -> Unit = NoOpAction,
    onVerificationOptions: (String, String?, String?, List<VerificationOptionItem>, UserDetails) -> Unit = NoOpLinkedCallback,
    onEmailCodeSent: (String, VerificationOptionItem, String?, String?, UserDetails) -> Unit = NoOpVerificationCallback
) {
    val context = LocalContext.current
    // This is keyed on the event, so it reruns only when a different event arrives; an event equal
    // to the previous one triggers nothing.
    LaunchedEffect(effect) {
        // The effect is typed Any?, so null or an unmatched type falls through every branch and
        // leaves all state unchanged.
        when (effect) {
            is AddRewardsEvent.Idle -> {
                // Idle is the only branch that opens the overlay; every other branch closes it.
                isAddingRewards.value = true
            }
            is AddRewardsEvent.Loading -> {
                isAddingRewards.value = false
                // The success toast comes before onAccountLinked, which AddRewardsScreen wires to
                // its onDismiss.
                showToast(1, context, context.getString(R.string.rewards_acc_linked_success))
                onAccountLinked()
            }
            is AddRewardsEvent.EmailVerificationCodeSent -> {
                isAddingRewards.value = false
                // Both email-code and options callbacks receive UserDetails(null, null) rather
                // than any details taken from the event.
                onEmailCodeSent(
                    effect.requestId,
                    effect.option,
                    effect.userName,
                    effect.verificationFlow,
                    UserDetails(null, null)
                )
            }
            is AddRewardsEvent.GetVerificationOptions -> {
                isAddingRewards.value = false

                onVerificationOptions(
                    effect.options.requestId,
                    effect.options.userName,
                    effect.verificationFlow,
                    effect.options.options.map { it.toVerificationOption() },
                    UserDetails(null, null)
                )
            }
            is AddRewardsEvent.AddRewardsFailure -> {
                isAddingRewards.value = false
                showError.value = true
                // If the throwable has no message, toString turns the null into the text "null".
                errorMessage.value = effect.throwable.message.toString()
                // When no details holder was passed, nothing is written; when the event carries
                // null details, an empty list is stored instead.
                errorMessageDetails?.value = effect.errorMessageDetails ?: ArrayList()
            }
        }
    }
}
