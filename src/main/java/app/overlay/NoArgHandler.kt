/*
 * Singleton Kotlin Lambda object, arity zero, declaring nothing else.
 */
package app.overlay

object NoArgHandler : kotlin.jvm.internal.Lambda<Any?>(0)
