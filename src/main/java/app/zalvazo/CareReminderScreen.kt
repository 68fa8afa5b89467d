/*
 * Renders a care-reminder screen whose content comes from a view model's opportunity state, with a
 * timed inline message above the list and centered status panels for the error and empty cases.
 * CareReminderScreen owns local Compose state: a loading flag, the last error, and the
 * inline-message flag and alert type. It shares that state with CareReminderScreenEffects, which
 * updates it from the view model's effects, and with InlineMessage, which clears the flag after a
 * delay. The view model is initialized from a launched effect with the user data and the current
 * notification setting. A dismissal reaches the view model only when the inline message times out,
 * so an undo tapped within that window can stop it.
 */
package app.zalvazo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlinx.coroutines.delay
import app.ui2.AlertType
import app.ui2.Destination
import app.pharmacy2.CareOpportunity
import app.message.InlineMessageWithList
import app.message.InlineMessageWithLink
import app.ui.components.LoadingOrContent
import app.compose.dialog.ErrorDialog
import app.effects.collectAsEffectState
import theme.appColors
import analytics2.AnalyticsEvent
import util.eventsOf
import app.analytics.bridge.invokeWith
import app.notifications.areNotificationsEnabled
import app.typography.appTextStyle
import app.helpers.fontSizeResource

/**
 * Shows a timed banner while showInlineMsg is true. With an opportunity it is the dismissal notice
 * with an undo link, and it calls onDismiss after three seconds; otherwise it shows the text in
 * the given alert type and only hides itself. Setting the flag to false from outside removes the
 * whole block from composition, which cancels the pending LaunchedEffect, so an undo that clears
 * the flag before the delay ends keeps onDismiss from running.
 */
@Composable
fun InlineMessage(
    opportunity: CareOpportunity?,
    showInlineMsg: MutableState<Boolean>,
    text: String?,
    type: AlertType?,
    onUndo: (CareOpportunity) -> Unit = {},
    onDismiss: (CareOpportunity) -> Unit = {},
) {
    if (showInlineMsg.value) {
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        AnimatedVisibility(
            visible = showInlineMsg.value,
            enter = fadeIn(animationSpec = tween(600), initialAlpha = 0.3f),
            exit = fadeOut(animationSpec = tween(1000), targetAlpha = 1.0f),
        ) {
            // The opportunity takes precedence over the text. When both are set, only the
            // dismissal notice appears, text and type are ignored, and the alert type in this
            // branch is always SUCCESS.
            if (opportunity != null) {
                val undoText = buildAnnotatedString {
                    append(stringResource(R.string.undo_txt))
                    toAnnotatedString()
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                InlineMessageWithLink(
                    Modifier.padding(
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16),
                    ),
                    AlertType.SUCCESS,
                    stringResource(R.string.care_reminder_dismissed_txt),
                    undoText,
                    { onUndo(opportunity) },
                )
                // Hides the message again shortly after it was shown.
                LaunchedEffect(Unit) {
                    // A LaunchedEffect keyed on Unit starts once each time this branch enters
                    // composition, so every showing of the message gets its own 3000 ms window.
                    delay(3000)
                    // The flag is cleared before onDismiss, so the banner is already hidden when
                    // the view model is told to dismiss the reminder.
                    showInlineMsg.value = false
                    onDismiss(opportunity)
                }
            } else {
                // A null text shows nothing, but the flag still times out below. A null type falls
                // back to SUCCESS, and DeleteFailed sets ERROR through this parameter.
                if (text != null) {
                    InlineMessageWithList(
                        Modifier.padding(
                            start = dimensionResource(R.dimen.dp_16),
                            end = dimensionResource(R.dimen.dp_16),
                        ),
                        type ?: AlertType.SUCCESS,
                        text,
                    )
                }
                LaunchedEffect(Unit) {
                    delay(3000)
                    showInlineMsg.value = false
                }
            }
        }
    }
}

/**
 * Picks the body in priority order. The opportunity list wins whenever it is non-empty. Next comes
 * the error panel if a throwable has been stored, then the empty panel only when isService is
 * true. With an empty list, no error and isService false, the column holds only the inline
 * message.
 */
@Composable
fun CareReminderScreen(
    viewModel: CareReminderViewModel = hiltViewModel(),
    userName: String = "",
    userID: String = "",
    pushToken: String = "",
    onOpportunityAction: (CareOpportunity, () -> Unit) -> Unit = { _, _ -> },
    onListAction: ((String) -> Unit) -> Unit = {},
    notificationDialogData: ((String) -> Unit) -> Unit = {},
) {
    val uiState = viewModel.opportunities.collectAsState()
    val effect = viewModel.effects.collectAsEffectState()
    val isLoading = remember { mutableStateOf(false) }
    val throwable = remember { mutableStateOf<Throwable?>(null) }
    val showInlineMsg = remember { mutableStateOf(false) }
    val showInlineMsgType = remember { mutableStateOf(AlertType.SUCCESS) }
    val context = LocalContext.current

    LoadingOrContent(isLoading.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors().background, RectangleShape)
        ) {
            InlineMessage(
                uiState.value.deleteOpportunity,
                showInlineMsg,
                uiState.value.careReminderInlineMsg,
                showInlineMsgType.value,
                onUndo = { opportunity ->
                    showInlineMsg.value = false
                    viewModel.undoDismiss(opportunity)
                },
                onDismiss = { opportunity -> viewModel.dismissReminder(opportunity) },
            )
            if (uiState.value.opportunities.isNotEmpty()) {
                CareOpportunityList(
                    uiState.value.opportunities,
                    { opportunity ->
                        onOpportunityAction(opportunity) {
                            showInlineMsg.value = true
                            showInlineMsgType.value = AlertType.SUCCESS
                            viewModel.updateReminder(opportunity, context.getString(R.string.ninety_days_refills))
                        }
                    },
                    OpportunityDismissRequest(onListAction, viewModel, showInlineMsg),
                )
            } else if (throwable.value != null) {
                CareReminderErrorState()
            } else if (uiState.value.isService && uiState.value.opportunities.isEmpty()) {
                // The analytics event is sent from composition, so it is sent each time this
                // branch is composed, alongside the empty panel.
                val events = eventsOf("event64")
                val contextData = hashMapOf("eVar7" to "no reminders|awesome job|care reminders")
                viewModel.acrRepository.invokeWith(AnalyticsEvent("linktracking", contextData, events))
                NoCareRemindersState()
            }
        }
    }

    // Runs once when the screen enters composition. The notification setting is read at that
    // moment and passed to initialize; it is not read again while the screen stays composed.
    LaunchedEffect(Unit) {
        val notificationsEnabled = areNotificationsEnabled(context)
        viewModel.initialize(userName, userID, notificationDialogData, pushToken, notificationsEnabled)
    }

    // Receives the same MutableState holders the screen reads, so its writes recompose the
    // screen's loading wrapper, inline message and error branch.
    CareReminderScreenEffects(effect.value, isLoading, showInlineMsg, showInlineMsgType, viewModel, throwable)
}

@Composable
fun CareReminderScreenEffects(
    effect: Destination,
    isLoading: MutableState<Boolean>,
    showInlineMsg: MutableState<Boolean>,
    showInlineMsgType: MutableState<AlertType>,
    viewModel: CareReminderViewModel,
    throwable: MutableState<Throwable?>,
) {
    // The stored throwable is handed to ErrorDialog on every recomposition. The same value also
    // selects the error panel in CareReminderScreen when the list is empty.
    ErrorDialog(throwable.value)
    val context = LocalContext.current
    // Keyed on the effect, the block reruns each time a value that is not equal to the previous
    // one arrives. An equal effect does not trigger it again.
    LaunchedEffect(effect) {
        // DeleteStarted is the only effect that turns loading on. Every other handled effect
        // except NinetyDaysRefillEnrolled turns it off.
        when (effect) {
            is CareReminderViewModel.Effect.DeleteStarted -> isLoading.value = true
            is CareReminderViewModel.Effect.Dismissed -> isLoading.value = false
            is CareReminderViewModel.Effect.ErrorEffect -> {
                isLoading.value = false
                throwable.value = effect.getThrowable()
            }
            is CareReminderViewModel.Effect.DeleteSucceeded,
            is CareReminderViewModel.Effect.Cancelled -> isLoading.value = false
            is CareReminderViewModel.Effect.DeleteFailed -> {
                // The retry message shows as a failure: the type is set to ERROR before the
                // flag is set here.
                isLoading.value = false
                showInlineMsgType.value = AlertType.ERROR
                showInlineMsg.value = true
            }
            is CareReminderViewModel.Effect.NinetyDaysRefillEnrolled -> {
                showInlineMsg.value = true
                showInlineMsgType.value = AlertType.SUCCESS
                // Uses the context captured during composition to resolve the ninety-day refill
                // string used in the reminder update.
                viewModel.updateReminder(effect.careOpportunity, context.getString(R.string.ninety_days_refills))
            }
            else -> Unit
        }
    }
}

/**
 * Centered panel of image, title and description, taking resource ids. The defaults match the ones
 * NoCareRemindersState passes. Every variant uses the fixed content description "Caution Image".
 */
@Composable
fun CareReminderStatusContent(
    image: Int = R.drawable.ic_success_state,
    title: Int = R.string.awesome_job,
    description: Int = R.string.no_care_reminders_description,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(image), "Caution Image")
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
        Text(
            stringResource(title),
            style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_22), fontWeight = FontWeight.SemiBold),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
        Text(
            stringResource(description),
            style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_20), fontWeight = FontWeight.Normal),
        )
    }
}

@Composable
fun CareReminderErrorState() {
    // Error variant, shown by CareReminderScreen only when the list is empty and an error effect
    // has stored a throwable.
    CareReminderStatusContent(
        R.drawable.ic_error_state,
        R.string.oops,
        R.string.error_care_reminders_description,
    )
}

@Composable
fun NoCareRemindersState() {
    // Empty variant, shown only when the state reports isService with no opportunities.
    CareReminderStatusContent(
        R.drawable.ic_success_state,
        R.string.awesome_job,
        R.string.no_care_reminders_description,
    )
}
