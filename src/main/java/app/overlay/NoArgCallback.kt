/*
 * Singleton Kotlin Lambda object of arity zero with no own members.
 */
package app.overlay

object NoArgCallback : kotlin.jvm.internal.Lambda<Any?>(0)
