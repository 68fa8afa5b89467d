package errors

import app.apierror.ApiException

/** The server's per-field messages of a failed call, in order; null when it sent none. */
val Throwable.errorDetails: List<String>?
    get() = (this as? ApiException)?.extensions?.values?.flatten()
