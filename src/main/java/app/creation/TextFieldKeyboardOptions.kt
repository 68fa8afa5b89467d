package app.creation

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The keyboard a pharmacy field asks for: its action key, what that key does, and the kind of keys. */
data class TextFieldKeyboardOptions(
    val imeAction: ImeAction = ImeAction.Next,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val keyboardType: KeyboardType = KeyboardType.Text,
)
