/*
 * Renders an opt-in switch for biometric sign-in, shown only when a stored preference flag is
 * true. The flag is read from a private preferences file on every recomposition. The switch's
 * checked state lives in a caller-owned MutableState, so toggling updates only that state and
 * writes nothing back to preferences.
 */
package app.biometric

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import app.flow.util.getActivity
import typography.TextDefaults
import androidx.compose.material.Switch
import com.eldenex.android.R
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource

@Composable
fun BiometricToggle(useBiometric: MutableState<Boolean>) {
    // Resolves the hosting activity from the composition context, and its preferences decide
    // whether anything is shown.
    val context = LocalContext.current.getActivity()
    val sharedPreferences =
        context.getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
    // A missing key or a null preferences object yields false, which hides the whole row.
    val isBiometricAvailable = sharedPreferences?.getBoolean("use_biometric", false) ?: false
    if (isBiometricAvailable) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Controlled switch: it shows useBiometric.value and each tap assigns the new value,
            // so anything reading that state recomposes.
            Switch(
                checked = useBiometric.value,
                onCheckedChange = {
                    useBiometric.value = it
                },
                modifier = Modifier.height(dimensionResource(R.dimen.dp_18)),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary
                )
            )
            // The label sits beside the switch, padded from it, and both use the theme's primary
            // color.
            Text(
                text = stringResource(R.string.use_biometric),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)),
                style = TextDefaults.textStyle(
                    color = MaterialTheme.colors.primary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.Normal
                )
            )
        }

    }

}
