package app.overlay

/**
 * Passes arity 0 to the Lambda constructor; as an object it has exactly one instance.
 */
object NoArgListener : kotlin.jvm.internal.Lambda<Any?>(0)
