package dialogs

/** Told when a dialog or banner closes, with what it closed with. */
fun interface GenericDialogListener<T> {
    fun onClose(result: T)
}
