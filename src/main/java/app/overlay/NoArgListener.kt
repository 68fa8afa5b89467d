/*
 * Singleton Kotlin Lambda object of arity zero, with no members.
 */
package app.overlay

object NoArgListener : kotlin.jvm.internal.Lambda<Any?>(0)
