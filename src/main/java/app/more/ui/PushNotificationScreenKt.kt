/*
 * Shows the push notification preferences by observing the view model's state and events. A loader
 * shows while loading, and the sub-category toggles appear once the state is Success. A toggle
 * edits the opted-in set, sends the pharmacy services consent to the view model and mirrors it
 * into the device push setting. On entry the view model loads pharmacy services from the passed
 * consent value. Update errors surface in an ErrorDialog, and a lifecycle observer that can pop
 * the back stack stays attached while the screen is composed.
 */
package app.more.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import app.compose.dialog.ErrorDialog
import app.flow.util.rememberFlowState
import app.flow.util.rememberUiState
import app.ui.components.LoadingOrContent
import app.ui2.LoadState
import app.ui2.Route2
import app.settings.model.PushNotificationSubCategoryType
import com.eldenex.android.R
import com.eldenex.android.weekly.setPushEnabled
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel

@Composable
internal fun PushNotificationScreen(
    model: PushNotificationViewModel = hiltViewModel(),
    pushNotificationData: PushNotificationViewModel.PushNotificationData,
    popBackStack: () -> Unit,
) {
    val uiState = rememberFlowState(model.state)
    val effect = rememberUiState(model.event)

    // This state is held outside the view model. PushNotificationScreenEffect writes an update
    // error into it and ErrorDialog reads it, while remember keeps it across recompositions.
    val exceptionState = remember {
        mutableStateOf<Throwable?>(null)
    }

    val context = LocalContext.current

    LoadingOrContent(isLoading = uiState.value is LoadState.Loading) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(dimensionResource(id = R.dimen.dp_16))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            if (uiState.value is PushNotificationViewModel.UiState.Success) {
                val optedInNotifications =
                    (uiState.value as PushNotificationViewModel.UiState.Success).data
                // optedInServices is changed in place, adding or removing the toggled item
                // according to the switch state, and then copied with toList. Both the saved
                // preference and setPushEnabled depend only on whether PHARMACY_SERVICES is in
                // that copy, so toggling any other sub-item still resends the current pharmacy
                // state.
                SubCategoryList(optedInNotifications,
                    toggleHandler = { pharmacySubItems, pharmacyServices, optedInServices, notificationSwitchState ->

                        val pharmacyItems = optedInServices
                            .apply {
                                if (notificationSwitchState) {
                                    add(pharmacySubItems)
                                } else {
                                    remove(pharmacySubItems)
                                }
                            }
                            .toList()

                        model.updatePushPreference(
                            userName = pushNotificationData.userName,
                            userId = pushNotificationData.userId,
                            consentText = pharmacyServices.subCategoryType.content,
                            newOpt = PushNotificationSubCategoryType.PHARMACY_SERVICES in pharmacyItems,
                        )
                        context.setPushEnabled(PushNotificationSubCategoryType.PHARMACY_SERVICES in pharmacyItems)
                    })
            }
        }
    }

    // Because it is keyed on Unit, this runs once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        model.updatePharmacyServices(pushNotificationData.optInConsentValue)
    }

    PushNotificationScreenEffect(
        effect = effect.value as Route2,
        throwable = exceptionState,
    )

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // This is keyed on lifecycleOwner. If the owner changes, the observer is removed from the old
    // lifecycle and a new one is added. Leaving composition also removes it, so no observer
    // outlives the screen.
    DisposableEffect(lifecycleOwner) {
        val observer = PopBackStackObserver(
            context = context,
            popBackStack = popBackStack
        )

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}


@Composable
fun PushNotificationScreenEffect(
    effect: Route2,
    throwable: MutableState<Throwable?>,
) {

    ErrorDialog(throwable = throwable.value)

    // This restarts whenever a different effect arrives. Only an UpdateResult.Error is acted on,
    // by storing its throwable, which triggers recomposition and shows the dialog above. All other
    // effects are ignored.
    LaunchedEffect(effect) {
        when (effect){
            is PushNotificationViewModel.UpdateResult.Error -> throwable.value = effect.throwable
            else ->{

            }
        }
    }
}
