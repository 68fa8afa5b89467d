package account.auth

import analytics2.ErrorEvent

/** The verification options of a password reset could not be fetched. */
data class ResetPasswordVerificationOptionError(val cause: Throwable) :
    ErrorEvent("reset_password_verification_option", cause)
