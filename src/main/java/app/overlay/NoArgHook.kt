/*
 * Singleton Kotlin Lambda object created with arity zero and empty body.
 */
package app.overlay

object NoArgHook : kotlin.jvm.internal.Lambda<Any?>(0)
