/*
 * Sealed type whose only case is the singleton Default.
 */
package app.registry

sealed class Placeholder {
    object Default : Placeholder()
}
