package dialpad

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Ignores value changes of the input feedback field.
 */
internal object NoOpValueChange {
    /**
     * Input is driven only by PinScreenState, so keyboard edits to the field are discarded.
     */
    internal val instance: (TextFieldValue) -> Unit = { /*No-op*/ }
}
