/*
 * Declares a file-private, no-op lambda stored in a value named Unit.
 */
package app.localstore2

private val Unit : () -> Unit = {}
