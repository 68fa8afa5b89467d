/*
 * Shows the push notification settings screen. The view model's state drives a loading wrapper
 * and, once it reaches Success, a toggle that calls back into the model with the passed data. The
 * model is given the incoming enabled flag once. Error effects are copied into a remembered
 * throwable that ErrorHandler receives. On each resume, the screen pops itself if system
 * notifications are off.
 */
package com.eldenex.feature.more.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.eldenex.android.R
import com.eldenex.feature.more.viewmodel.PushNotificationViewModel
import common.observeEffect
import common.observeState
import components.LoadingContainer
import errors.ErrorHandler
import notifications.areNotificationsEnabled
import theme.LocalAppColors
import viewstate.BaseViewState
import viewstate.ViewEffect

@Composable
fun PushNotificationScreen(
    model: PushNotificationViewModel = hiltViewModel(),
    pushNotificationData: PushNotificationViewModel.PushNotificationData,
    popBackStack: () -> Unit,
) {
    // This is read as delegated state, so each new view state recomposes the screen and
    // re-evaluates the Loading check below.
    val setupPushMessageState by model.state.observeState()
    val pushNotificationState =
        model.effect.observeEffect()
    // This is remembered across recompositions so that an error stored by the effect handler
    // outlives later recompositions; it stays null until an Error effect arrives.
    val pushNotificationThrowable = remember { mutableStateOf<Throwable?>(null) }
    val context = LocalContext.current

    val content: @Composable () -> Unit = {
        Box(
            Modifier
                .background(LocalAppColors.current.background)
                .padding(dimensionResource(R.dimen.dp_16))
                .fillMaxSize()
        ) {
            // Only Success renders content. Loading is covered by LoadingContainer, and any other
            // state leaves an empty box with just the background.
            when (val state = setupPushMessageState) {
                is PushNotificationViewModel.PushNotificationState.Success -> {
                    PushNotificationContent(state.data) {
                        model.onPushNotificationToggle(context, pushNotificationData)
                    }
                }
                else -> {
                }
            }
        }
    }
    LoadingContainer(setupPushMessageState is BaseViewState.Loading, content)

    // Keyed on Unit, so the model gets the navigation argument's enabled flag once, when the
    // screen enters composition, and not again on recomposition.
    LaunchedEffect(Unit) {
        model.setPushNotificationEnabled(pushNotificationData.isPushEnabled)
    }
    PushNotificationScreenEffect(pushNotificationState.value, pushNotificationThrowable)
    val lifecycleOwner = LocalLifecycleOwner.current
    // On resume, this leaves the screen if notifications are disabled at system level, for example
    // after they were switched off in system settings and the screen came back to the front.
    val lifeCycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!areNotificationsEnabled(context)) popBackStack()
            }
            else -> {}
        }
    }
    lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)
}

/**
 * Turns the latest view effect into the shared throwable state and hands that state's current
 * value to ErrorHandler on every recomposition.
 */
@Composable
fun PushNotificationScreenEffect(
    effect: ViewEffect,

    throwable: MutableState<Throwable?>
) {
    ErrorHandler(throwable.value)
    // Keyed on the effect, so each new Error value writes its throwable into the shared state,
    // while any other effect leaves the last stored throwable in place.
    LaunchedEffect(effect) {
        when (effect) {
            is PushNotificationViewModel.PushNotificationEffect.Error -> {
                throwable.value = effect.throwable
            }
            else -> {}
        }
    }
}
