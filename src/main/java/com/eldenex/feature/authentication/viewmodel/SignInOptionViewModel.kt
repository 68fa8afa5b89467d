/*
 * Exposes an injected AuthEventInteractor to the sign-in options screen and holds no state of its
 * own.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.interactor.AuthEventInteractor

class SignInOptionViewModel(
    val options: AuthEventInteractor
) : ViewModel() {

}
