package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Surface
import com.eldenex.android.R

/**
 * A picker field: it shows the item at [selectedIndex] (nothing for -1) under [title]; a tap opens
 * a dialog listing [items], and picking one closes it and reports its index and text to
 * [onValueChanged].
 */
@Composable
fun SpinnerFieldDialog(
    modifier: Modifier = Modifier,
    items: Array<String>,
    title: String,
    textColor: Color,
    contentDescription: String,
    selectedIndex: Int,
    onValueChanged: (Int, String) -> Unit,
) {
    val open = rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = items.getOrNull(selectedIndex) ?: "",
        onValueChange = {},
        modifier = modifier
            .semantics { this.contentDescription = contentDescription }
            .clickable { open.value = true },
        enabled = false,
        readOnly = true,
        label = { Text(title) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(disabledTextColor = textColor, disabledLabelColor = textColor),
    )
    if (open.value) {
        Dialog(onDismissRequest = { open.value = false }) {
            Surface {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    items.forEachIndexed { index, item ->
                        Text(
                            text = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    open.value = false
                                    onValueChanged(index, item)
                                }
                                .padding(dimensionResource(R.dimen.dp_16)),
                        )
                    }
                }
            }
        }
    }
}
