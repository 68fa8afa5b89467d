/*
 * Keeps the care-reminder screen state: a StateFlow of care opportunities, a StateFlow of sheet
 * content, and one-shot Effect values sent through a channel. Delete and ninety-day-refill actions
 * call their use cases in viewModelScope and report the outcome as effects, and deletes also
 * update the list through removeOpportunity or markOpportunityFailed. Push enrollment splits by
 * Android version: from API 33 it depends on the feature flag read in init and runs
 * NotificationDialogTask, and below that it saves session data and runs ProfileStitcher. Helper
 * tasks such as AcrContentLoader, CadenceUpdateAfterScreenOpenTask and CareOpportunityListFetcher
 * receive this view model itself and work on its internal members.
 */
package com.eldenex.feature.pharmacy.viewmodel

import app.analytics.bridge.AepEventForwarder
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pharmacy.care.CareReminderCadence
import app.pharmacy.care.DeleteCareOpportunity
import app.pharmacy.care.EnrollNinetyDaysRefillAction
import app.pharmacy.care.GetCareOpportunities
import app.pharmacy.care.UpdateCareOpportunityAction
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileStitching
import app.ajo.interactor.ProfileUnStitching
import featureflag.FeatureFlagSource
import app.auth.interactor.MultiActionInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pharmacy2.CareOpportunitiesList
import app.pharmacy2.CareOpportunity
import app.pharmacy2.AcrContent
import app.pharmacy2.AcrContentDefaults
import pharmacy.reminder.AcrContentLoader
import pharmacy.reminder.NotificationDialogTask
import pharmacy.reminder.CadenceUpdateAfterScreenOpenTask
import app.push.EcidLinkStatus
import auth.session.AuthService
import auth.session.SessionStore
import app.ui2.Destination
import app.ui2.LoadState
import usecase.invoke
import usecase.invokeWithInput

class CareReminderViewModel constructor(
    internal val careOpportunityRepository: MultiActionInteractor,
    internal val ninetyDaysRefillRepository: GetCareOpportunities,
    private val deleteOpportunityUseCase: DeleteCareOpportunity,
    internal val fetchEligibilityUseCase: CareReminderCadence,
    private val ninetyDaysRefillEnroller: UpdateCareOpportunityAction,
    private val ninetyDaysRefillEligibilityUseCase: EnrollNinetyDaysRefillAction,
    private val ecidRepository: GetECIDStatus,
    internal val ajoRepository: AuthService,
    internal val ajoManager: SessionStore,
    featureFlagInvoker: FeatureFlagSource,
    internal val ecidStatusManager: ProfileStitching,
    private val ecidUpdateUseCase: ProfileUnStitching,
    internal val acrRepository: AepEventForwarder
) : ViewModel() {

    /**
     * Starts with an empty list, both nullable fields null and the flag false. Here it is changed
     * by removeOpportunity and markOpportunityFailed, and helper tasks that receive this view
     * model can reach it too, since it is internal.
     */
    internal val opportunitiesState =
        MutableStateFlow(CareOpportunitiesList(emptyList(), null, null, false))
    val opportunities: StateFlow<CareOpportunitiesList> = opportunitiesState

    /**
     * The content of the opportunity sheet: empty until [setReminderSummaryToViewed] finds the
     * shown opportunity in the loaded list.
     */
    internal val statusStateFlow = MutableStateFlow(AcrContentDefaults.empty)
    val uiState: StateFlow<AcrContent> = statusStateFlow

    /** The sheet of opportunity [contentId] is shown: its content is loaded into [uiState]. */
    fun setReminderSummaryToViewed(contentId: Int) {
        // Each call starts a new coroutine, so repeated calls for different ids can run at the
        // same time and write the same flow.
        viewModelScope.launch { AcrContentLoader(this@CareReminderViewModel, contentId).load() }
    }

    private val statusState = MutableStateFlow<LoadState>(LoadState.Loading)
    val status: Flow<LoadState> = statusState

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until a
     * collector of effects takes the value. receiveAsFlow hands each effect to a single collector
     * once, and nothing is replayed to later collectors.
     */
    internal val effectChannel = Channel<Effect>()
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()


    /**
     * Starts as false and becomes the first value of the push-notification flag once the init
     * coroutine reads it. Until then, toSuccessState and enrollPushNotifications see false.
     */
    var pushNotificationsEnabled: Boolean? = false

    init {
        viewModelScope.launch {
            pushNotificationsEnabled = featureFlagInvoker(
                FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS
            ).first()
        }
    }


    sealed class ViewState : LoadState() {
        data class Success(
            val ecidStatusType: EcidLinkStatus?,
            val isProfileStitchingStatus: Boolean,
            val isPushNotificationFlag: Boolean?
        ) : ViewState()
    }

    sealed class Effect : Destination() {

        data class CareReminderOpportunityApiCallFailure(private val throwable: Throwable) :
            ErrorEffect(throwable) {
            override fun getThrowable(): Throwable = throwable
        }
        object Dismissed : Effect()
        object Cancelled : Effect()
        object DeleteStarted : Effect()
        object DeleteSucceeded : Effect()
        object DeleteFailed : Effect()

        sealed class ErrorEffect(private val throwable: Throwable) : Effect() {
            open fun getThrowable(): Throwable = throwable
        }

        sealed class EnrollmentEffect : Effect()
        data class NinetyDaysRefillEnrolled(
            val careOpportunity: CareOpportunity,
        ) : EnrollmentEffect()
    }

    /**
     * Reads from the passed model rather than from this. The push flag is whatever
     * pushNotificationsEnabled holds at call time.
     */
    fun toSuccessState(model: CareReminderViewModel) = ViewState.Success(
            model.ajoRepository.getConfig(),
            model.ajoRepository.isEnabled(),
            model.pushNotificationsEnabled
        )


    /**
     * Unstitching runs first, and exceptionOrNull turns its Result into the failure or null. Null
     * means success, so enrollment follows with the same token and ids. A failure is sent as an
     * API-failure effect and enrollment is skipped. loyaltyId goes only to enrollment, not to the
     * unstitch parameters.
     */
    suspend fun updateEcidStatus(
        model: CareReminderViewModel,
        ecId: String,
        onStateChange: (Boolean) -> Unit,
        pushToken: String,
        loyaltyId: String,
        memberId: String,
        switchState: Boolean
    ) {
        val result = model.ecidUpdateUseCase.invokeWithInput(
            ProfileUnStitching.Param(
                ecId, pushToken, "", memberId, true
            )
        ).exceptionOrNull()

        if (result == null) {
            model.enrollPushNotifications(pushToken, loyaltyId, memberId, onStateChange, switchState)
        } else {
            model.effectChannel.send(Effect.CareReminderOpportunityApiCallFailure(result))
        }
    }

    /**
     * Removes every entry equal to careOpportunity, duplicates included, and leaves the list as it
     * was if none matches. It also clears deleteOpportunity and sets the inline message, for
     * example the message passed to updateReminder.
     */
    fun removeOpportunity(careOpportunity: CareOpportunity, inlineMsg: String?) {
        val currentOpportunities = opportunitiesState.value
        val updatedOpportunities =
            currentOpportunities.opportunities.filterNot { it == careOpportunity }
        opportunitiesState.update {
            it.copy(
                opportunities = updatedOpportunities,
                deleteOpportunity = null,
                careReminderInlineMsg = inlineMsg
            )
        }
    }

    /**
     * A null opportunity does nothing. Otherwise the matching element of the current list is
     * re-enabled in place and the same list is put back. first throws NoSuchElementException if no
     * equal entry remains, for example after removeOpportunity took it out.
     */
    fun markOpportunityFailed(failedOpportunity: CareOpportunity?, inlineMsg: String?) {
        failedOpportunity?.let { opportunity ->
            val currentOpportunities = opportunitiesState.value.opportunities
            currentOpportunities.first { it == opportunity }.isEnabled = true
            opportunitiesState.update {
                it.copy(
                    opportunities = currentOpportunities,
                    deleteOpportunity = null,
                    careReminderInlineMsg = inlineMsg
                )
            }
        }
    }


    fun enrollPushNotifications(
        pushToken: String,
        loyaltyId: String,
        memberId: String,
        onStateChange: (Boolean) -> Unit,
        switchState: Boolean
    ) {
        // On API 33 and up, switchState is not looked at. The dialog task runs only when the flag
        // is exactly true, so null or false do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (pushNotificationsEnabled == true) {

                viewModelScope.launch {
                    NotificationDialogTask(
                        model = this@CareReminderViewModel,
                        newState = onStateChange,
                        token = pushToken,
                        memberId = memberId,
                        loyaltyID = loyaltyId
                    ).run()
                }
            }
        } else {
            // Below API 33 the flag is not looked at and switchState alone gates enrollment.
            // Remember-me and the token are saved synchronously before the stitcher coroutine
            // starts.
            if (switchState) {
                ajoManager.setRememberMe(true)
                ajoManager.saveToken(pushToken)
                viewModelScope.launch {
                    ProfileStitcher(
                        model = this@CareReminderViewModel,
                        token = pushToken,
                        loyaltyId = loyaltyId,
                        memberId = memberId
                    ).stitch()
                }
            }
        }
    }

    fun deleteOpportunity(
        deleteOpportunity: CareOpportunity
    ) {
        viewModelScope.launch {
            // On the rendezvous channel this waits until the effect is collected, so the delete
            // request starts only after that.
            effectChannel.send(Effect.DeleteStarted)
            val deleteResult = deleteOpportunityUseCase.invokeWithInput(
                DeleteCareOpportunity.Params(
                    listOpportunityId = deleteOpportunity.opportunityIds
                )
            )

            deleteResult
                .onFailure {
                    // The card is re-enabled with no message, so it shows again after a failed
                    // request.
                    effectChannel.send(Effect.CareReminderOpportunityApiCallFailure(it))
                    markOpportunityFailed(deleteOpportunity, inlineMsg = null)
                }
                .onSuccess { message ->
                    effectChannel.send(Effect.DeleteSucceeded)
                    // DeleteSucceeded has already gone out, and now the server text decides. Any
                    // text starting with "update success" in any letter case removes the card; for
                    // example "UPDATE SUCCESSFUL" matches. Any other text also sends DeleteFailed
                    // and re-enables the card with a retry message.
                    if (message.startsWith(prefix = "Update success", ignoreCase = true)) {
                        removeOpportunity(deleteOpportunity, inlineMsg = null)
                    } else {
                        effectChannel.send(Effect.DeleteFailed)
                        markOpportunityFailed(
                            deleteOpportunity,
                            inlineMsg = "Please try again later")
                    }
                }
        }
    }

    fun enrollNinetyDaysRefill(
        careOpportunity: CareOpportunity
    ) {
        viewModelScope.launch {
            // The success value of this action is not used. Only a failure matters: it sends the
            // API-failure effect, and return@launch ends the coroutine so no enrollment is
            // attempted.
            ninetyDaysRefillEligibilityUseCase()
                .onFailure {
                    effectChannel.send(Effect.CareReminderOpportunityApiCallFailure(it))
                    return@launch
                }

            // Enrollment reports either NinetyDaysRefillEnrolled carrying the given opportunity or
            // an API-failure effect.
            ninetyDaysRefillEnroller.invokeWithInput(
                UpdateCareOpportunityAction.Params(
                    listOpportunityId = careOpportunity.opportunityIds,
                )
            )
                .onSuccess { effectChannel.send(Effect.NinetyDaysRefillEnrolled(careOpportunity)) }
                .onFailure { effectChannel.send(Effect.CareReminderOpportunityApiCallFailure(it)) }
        }
    }

    /**
     * The reminders screen opened: the cadence of the screen-open reminder is updated and the
     * care opportunities are loaded. With notifications off, [notificationDialog] asks for them;
     * an answer of "0" (turned on) enrolls [pushToken] for push reminders.
     */
    fun initialize(
        userName: String,
        userID: String,
        notificationDialog: ((String) -> Unit) -> Unit,
        pushToken: String,
        notificationsEnabled: Boolean
    ) {
        // Both tasks share one coroutine, so the list fetch starts only after the cadence task's
        // run returns. The dialog below is asked synchronously and waits for neither.
        viewModelScope.launch {
            CadenceUpdateAfterScreenOpenTask(this@CareReminderViewModel).run()
            CareOpportunityListFetcher(this@CareReminderViewModel).fetch()
        }
        if (!notificationsEnabled) {
            // Positional arguments pass userID as loyaltyId and userName as memberId, with a no-op
            // state callback and switchState true. Below API 33 an answer of "0" therefore always
            // takes the stitching path.
            notificationDialog { answer ->
                if (answer == "0") enrollPushNotifications(pushToken, userID, userName, {}, true)
            }
        }
    }

    /** Undo within the dismiss message's time: the card shows again and nothing is deleted. */
    fun undoDismiss(opportunity: CareOpportunity) {
        // Also clears the inline message. It relies on the opportunity still being in the list,
        // because markOpportunityFailed throws if it is gone.
        markOpportunityFailed(opportunity, null)
    }

    /** The dismiss message's time ran out: the dismissed reminder is deleted on the server. */
    fun dismissReminder(opportunity: CareOpportunity) {
        // Emits the same effects as deleteOpportunity, and a failed delete re-enables the card
        // just as undoDismiss does.
        deleteOpportunity(opportunity)
    }

    /** An action on the reminder finished: its card leaves the list and [message] shows. */
    fun updateReminder(opportunity: CareOpportunity, message: String) {
        // The message becomes careReminderInlineMsg of the list state, and deleteOpportunity is
        // cleared.
        removeOpportunity(opportunity, message)
    }
}
