package account.auth

import analytics2.ErrorEvent

/** A failed sign-in with username and password, reported to analytics. */
data class SignInError(val cause: Throwable) : ErrorEvent("sign_in", cause)
