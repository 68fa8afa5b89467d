/*
 * Sealed base for dialog button descriptions, each carrying its click callback.
 */
package app.ui.dialogs

sealed class DialogButton(open val onClick: () -> Unit)
