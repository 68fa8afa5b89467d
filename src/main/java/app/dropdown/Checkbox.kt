/*
 * Shows either a small spinner or a Material checkbox in a fixed square box, chosen by the loading
 * flag. The checked state belongs to the caller through a MutableState; a click flips that state
 * first and then passes the new value to onCheckedChange.
 */
package app.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R

@ExperimentalMaterialApi
@Composable
fun Checkbox(
    enabled: Boolean,
    loading: Boolean,
    isChecked: MutableState<Boolean>,
    onCheckedChange: (isChecked: Boolean) -> Unit,
) {
    // The outer box has a fixed size, so switching between spinner and checkbox does not change
    // the space it takes.
    Box(
        modifier = Modifier.size(dimensionResource(R.dimen.dp_36)),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                strokeWidth = dimensionResource(R.dimen.dp_1),
                color = MaterialTheme.colors.onBackground
            )
        } else {
            // The value Material passes on click is ignored, and the state is flipped from its own
            // current value. For example, false becomes true, and then true goes to
            // onCheckedChange.
            androidx.compose.material.Checkbox(
                checked = isChecked.value,
                onCheckedChange = {
                    isChecked.value = !isChecked.value
                    onCheckedChange(isChecked.value)
                },
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.onPrimary,
                    checkmarkColor = MaterialTheme.colors.onBackground,
                )
            )
        }
    }
}
