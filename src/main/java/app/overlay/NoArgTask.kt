/*
 * Singleton Kotlin Lambda object with arity zero and no declared body.
 */
package app.overlay

object NoArgTask : kotlin.jvm.internal.Lambda<Any?>(0)
