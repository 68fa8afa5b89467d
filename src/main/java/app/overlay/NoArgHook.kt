package app.overlay

/**
 * Passes arity 0 to the Lambda constructor and adds no members, unlike the other objects, which also add
 * none.
 */
object NoArgHook : kotlin.jvm.internal.Lambda<Any?>(0)
