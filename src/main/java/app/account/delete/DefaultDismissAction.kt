/*
 * No-op dismiss callback; DeleteAccountConfirmation uses it as its default dismissAction.
 */
package app.account.delete

val DefaultDismissAction: () -> Unit = {}
