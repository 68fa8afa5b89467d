/*
 * Asks the server again for a verification code over the option the account-verification screen
 * has selected, and reports progress through the view model's codeChannel: Resending first, then
 * Loading on success or VoiceCallFailure carrying the error.
 */
package com.eldenex.feature.authentication.viewmodel

import app.auth.interactor.SendVerificationCodeInteractor

class InitiateVoiceCallAction(private val viewModel: AccountVerificationCodeViewModel) {
    suspend operator fun invoke() {
        viewModel.codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Resending)

        val params = SendVerificationCodeInteractor.SendVerificationCodeParams(
            viewModel.requestId,
            viewModel.selectedOption.toOptionModel(),
            viewModel.verificationFlow
        )

        // fold sends Loading on success and wraps the failure's throwable in VoiceCallFailure, so
        // every call sends exactly two states.
        viewModel.optionsRepository(
            params
        ).fold(
            onSuccess = { viewModel.codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.Loading) },
            onFailure = { viewModel.codeChannel.send(AccountVerificationCodeViewModel.CodeConfirmationState.VoiceCallFailure(it)) }
        )
    }
}
