/*
 * Singleton Kotlin Lambda object declared with arity zero and no body.
 */
package app.overlay

object NoArgAction : kotlin.jvm.internal.Lambda<Any?>(0)
