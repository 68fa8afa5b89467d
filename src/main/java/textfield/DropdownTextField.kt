// Source form of the lowered ValidatedTextField.TextField in app/textfield/ValidatedTextField.kt: same layout, strings,
// resources and callbacks. Its caller (checkout/shipping/ShippingFormKt.kt, the state picker) imports it as
// textfield.TextField with the parameter names below (options = items, selectedIndex = initialSelection,
// onSelected = onSelect, color = labelColor, placeholder = hint).
package textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dropdown.DropdownField
import app.dropdown.MaterialDropdownColors
import app.dropdown.MaterialDropdownContent
import app.dropdown.MaterialDropdownState
import theme.AppTheme

/**
 * A labelled drop-down: picking an item shows its text and reports its index and text to
 * [onSelected]. Until something is picked the field counts as empty, which the drop-down shows as
 * an error (with [errorMessage]) once its menu was closed.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    options: Array<String> = emptyArray(),
    selectedIndex: Int? = null,
    onSelected: (Int, String) -> Unit = { _, _ -> },
    label: String = "",
    color: Color? = null,
    placeholder: String = "",
    errorDescriptionColor: Color = AppTheme.colors.error,
    errorMessage: String = "",
) {
    val selectedText = rememberSaveable { mutableStateOf("") }
    val content = MaterialDropdownContent(options, label, placeholder, selectedIndex, errorMessage)
    val colors = MaterialDropdownColors(color, errorDescriptionColor)
    val isEmpty = selectedText.value.length == 0
    val state = MaterialDropdownState(enabled, isEmpty)
    DropdownField.Dropdown(
        modifier,
        content,
        state,
        colors,
        { index: Int, value: String ->
            selectedText.value = value
            onSelected(index, value)
        }
    )
}
