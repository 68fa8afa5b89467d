/*
 * No-op confirm callback; DeleteAccountConfirmation uses it as its default confirmAction.
 */
package app.account.delete

val DefaultConfirmAction: () -> Unit = {}
