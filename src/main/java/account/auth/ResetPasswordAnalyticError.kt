package account.auth

import analytics2.ErrorEvent

/** The new password of a password reset was refused. */
data class ResetPasswordAnalyticError(val cause: Throwable) :
    ErrorEvent("reset_password", cause)
