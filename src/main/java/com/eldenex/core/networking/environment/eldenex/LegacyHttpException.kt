package com.eldenex.core.networking.environment.eldenex

/**
 * An HTTP failure of the legacy REST services; [errorMessage] is the server's text, which the
 * screens show instead of the wrapping ApiException's message.
 */
class LegacyHttpException(val errorMessage: String?) : Exception(errorMessage)
