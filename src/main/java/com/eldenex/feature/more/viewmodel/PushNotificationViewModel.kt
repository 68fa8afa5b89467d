package com.eldenex.feature.more.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ajo.interactor.UpdateProfileStitching
import app.ajo.interactor.UpdateProfileStitching.UpdateProfileStitchingParam
import app.analytics.bridge.AepEventForwarder
import app.settings.model.PushNotificationSubCategory
import app.settings.model.PushNotificationSubCategoryType.PHARMACY_SERVICES
import app.ui2.Destination
import app.ui2.LoadState

import auth.session.SessionStore

import core.usecase.invoke

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A ViewModel who manage Push Notification Choice selected by
 * user
 */
internal class PushNotificationViewModel(
	private val pushRepository: UpdateProfileStitching,
	private val ajoManager: SessionStore,
	private val profileStore: AepEventForwarder
) : ViewModel() {

	// Define push notification sections
	private val sections:
			List<Pair<String?,
					List<PushNotificationSubCategory>>> =
		listOf(
			element = Pair(
				null,
				listOf(
					PushNotificationSubCategory(
						PHARMACY_SERVICES,
					)
				)
			)
		)

	private val uiState =
		MutableStateFlow<LoadState>(LoadState.Idle)


	/**
	 * State of the Push Notification details
	 */
	val state: StateFlow<LoadState> = uiState.asStateFlow()


	/**
	 * Sends the updated option to the server and reverts the section on failure.
	 * @param userName logged in user name
	 * @param userId logged in user id
	 * @param newOpt true/false
	 */
	fun updatePushPreference(
		userName: String,
		userId: String,
		consentText: String,
		newOpt: Boolean
	) {
		// Each call launches its own coroutine, so overlapping calls can finish in any order, and
		// the last one to finish sets the shown state.
		viewModelScope.launch {
			uiState.update {
				LoadState.Loading
			}
			// With no token no request is sent; the sections are reverted and an Error event is sent.
			val token = ajoManager.fetchToken() ?: run {
				updatePharmacyServices(!newOpt)
				eventChannel.send(
					UpdateResult.Error(
						IllegalStateException("Push token is not available")
					)
				)
				return@launch
			}
			val ajoResponse = pushRepository(
				UpdateProfileStitchingParam(
					token = token,
					userName = userName,
					userId = userId,
					consentText = consentText,
					optInConsent = newOpt
				)
			)
			// On failure the sections are set to the opposite of newOpt, then an Error event is
			// sent.
			ajoResponse.fold(
				onSuccess = {
					updatePharmacyServices(newOpt)
				},
				onFailure = { error ->
					updatePharmacyServices(!newOpt)
					eventChannel.send(
						UpdateResult.Error(
							error
						)
					)
				}
			)
		}
	}

	/**
	 * Update section of Pharmacy notification enable/disable
	 * @param newOpt true/ false
	 */
	fun updatePharmacyServices(newOpt: Boolean) {
		uiState.update {
			// Sub-categories are changed in place, so every Success shares the same list and
			// objects.
			sections.forEach {
				it.second.forEach { subCategory ->
					when (subCategory.subCategoryType) {
						PHARMACY_SERVICES -> {
							subCategory.isEnabled = newOpt
						}
						else -> {}
					}
				}
			}
			// This emits because the state was set to Loading first. A Success holding the same
			// list would equal the current value, and StateFlow would skip it.
			UiState.Success(data = sections)
		}
	}

	/**
	 * A rendezvous channel: send suspends until a collector of event receives the item, so each
	 * Error goes to one collector only.
	 */
	private val eventChannel = Channel<UpdateResult>()
	val event: Flow<UpdateResult> = eventChannel.receiveAsFlow()

	/**
	 * Events sent after updating the preference
	 * */
	sealed class UpdateResult : Destination() {
		data class Error(val throwable: Throwable) : UpdateResult()
	}


	/**
	 * Defining UI state
	 * */
	sealed class UiState : LoadState() {
		data class Success(
			val data: List<
					Pair<
							String?,
							List<PushNotificationSubCategory>>>
		) : UiState()
	}


	data class PushNotificationData(
		val pushToken: String,
		val userName: String,
		val userId: String,
		val optInConsentValue: Boolean,
	)

}
