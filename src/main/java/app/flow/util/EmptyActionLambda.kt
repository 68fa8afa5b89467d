/*
 * Action that takes no arguments and does nothing.
 */
package app.flow.util

val EmptyActionLambda: () -> Unit = {
}
