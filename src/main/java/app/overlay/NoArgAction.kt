package app.overlay

/**
 * Passes arity 0 to the Lambda constructor; it is a single shared instance with no state of its own.
 */
object NoArgAction : kotlin.jvm.internal.Lambda<Any?>(0)
