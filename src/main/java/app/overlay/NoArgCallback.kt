package app.overlay

/**
 * Passes arity 0 to the Lambda constructor, as the other NoArg objects do.
 */
object NoArgCallback : kotlin.jvm.internal.Lambda<Any?>(0)
