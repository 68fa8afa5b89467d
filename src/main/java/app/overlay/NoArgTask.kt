package app.overlay

/**
 * Passes arity 0 to the Lambda constructor; nothing here differs from the other NoArg objects.
 */
object NoArgTask : kotlin.jvm.internal.Lambda<Any?>(0)
