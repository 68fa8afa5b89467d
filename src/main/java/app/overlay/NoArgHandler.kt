package app.overlay

/**
 * Passes arity 0 to the Lambda constructor; this object declares no members of its own.
 */
object NoArgHandler : kotlin.jvm.internal.Lambda<Any?>(0)
