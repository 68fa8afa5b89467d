/*
 * Actions the PIN screen sends its view model: digit, delete, cancel, reset, connect.
 */
package app.pairing

sealed class PinAction {
    data class Number(val number: String) : PinAction()
    object DeleteAction : PinAction()
    object CancelAction : PinAction()
    object ResetAction : PinAction()
    data class Connect(val number: String) : PinAction()
}
