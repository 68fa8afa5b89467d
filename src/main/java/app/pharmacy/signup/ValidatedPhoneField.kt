package app.pharmacy.signup

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A ten-digit phone number (digits only are kept) under [labelId]; a number that is started but not
 * complete is marked and labelled with [errorLabelId].
 */
@Composable
fun ValidatedPhoneField(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    @StringRes labelId: Int,
    @StringRes errorLabelId: Int,
) {
    val failed = value.value.isNotEmpty() && value.value.length != 10
    OutlinedTextField(
        value = value.value,
        onValueChange = { typed -> value.value = typed.filter { it.isDigit() }.take(10) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(if (failed) errorLabelId else labelId)) },
        singleLine = true,
        isError = failed,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
    )
}
