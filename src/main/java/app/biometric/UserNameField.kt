package app.biometric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.dimen.DimenResolver
import app.interop.InteropUtils
import app.supply.AnnotatedString
import app.chips.ChipButton
import app.text.TextDefaults
import app.view.DimenLookup
import com.eldenex.android.R

/**
 * Shows a label above the current user name and a chip that calls onChangeClick.
 */
@Composable
fun UserNameRow(userName: String, onChangeClick: () -> Unit) {
    Text(
        text = InteropUtils.getStringResource(R.string.email_or_username_label),
        modifier = Modifier.padding(top = DimenResolver.resolve(R.dimen.dp_27)),
        style = TextDefaults.textStyle(
            color = MaterialTheme.colors.primary,
            fontSize = DimenLookup.dimen(R.dimen.dp_16),
            fontWeight = FontWeight.Bold
        )
    )
    // SpaceBetween pushes the name to the start and the chip to the end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(top = DimenResolver.resolve(R.dimen.dp_6)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false lets a long name shrink to the space left beside the chip. It
        // still takes only its natural width when short, so the chip is never pushed off screen.
        Text(
            text = userName,
            modifier = Modifier.weight(1F, false),
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.primary,
                fontSize = DimenLookup.dimen(R.dimen.dp_17),
                fontWeight = FontWeight.Normal
            )
        )
        // The chip only forwards the click; any change to the name happens in the caller.
        ChipButton(
            text = AnnotatedString(
                InteropUtils.getStringResource(R.string.change)
            ),
            modifier = Modifier.padding(start = DimenResolver.resolve(R.dimen.dp_6)),
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.onPrimary,
                fontSize = DimenLookup.dimen(R.dimen.dp_15),
                fontWeight = FontWeight.Bold
            ),
            onClick = { onChangeClick() }
        )
    }
}
