package app.apierror

/**
 * The kind of an API error; network, cart, payment and session errors each bring their own enum.
 */
interface ApiErrorType
