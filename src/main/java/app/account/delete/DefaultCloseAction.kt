/*
 * No-op close callback; DeleteAccountSuccess uses it as its default onClose.
 */
package app.account.delete

val DefaultCloseAction: () -> Unit = {}
