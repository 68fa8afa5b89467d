package rewards4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.AppTheme

/**
 * Asks before automatic points conversion is turned off: [onKeep] leaves it on, [onTurnOff]
 * confirms.
 */
@Composable
fun AutoConversionDialog(onKeep: () -> Unit, onTurnOff: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16))) {
        Text(
            text = stringResource(R.string.disable_auto_conversion),
            color = AppTheme.colors.textPrimary,
            fontSize = fontSizeResource(R.dimen.dp_20),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.disable_auto_conversion_desc),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
            color = MaterialTheme.colors.onSurface,
            fontSize = fontSizeResource(R.dimen.dp_14),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp_24)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        ) {
            OutlinedButton(onClick = onKeep, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.keep_auto_conversion))
            }
            Button(
                onClick = onTurnOff,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
            ) {
                Text(stringResource(R.string.turn_off_auto_conversion), color = AppTheme.colors.buttonText)
            }
        }
    }
}
