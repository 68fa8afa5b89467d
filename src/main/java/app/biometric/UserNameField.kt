/*
 * Draws a labelled username line with a chip for changing it. A bold heading is emitted first,
 * then a row that holds the name and the chip at opposite ends. Tapping the chip only invokes the
 * caller's callback.
 */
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
import androidx.compose.ui.text.AnnotatedString
import app.chips.ChipButton
import typography.TextDefaults
import com.eldenex.android.R
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource

@Composable
fun UserNameRow(userName: String, onChangeClick: () -> Unit) {
    // The heading and the row are emitted as siblings with no wrapper, so how they stack depends
    // on the caller's layout, such as a Column.
    Text(
        text = stringResource(R.string.email_or_username_label),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_27)),
        style = TextDefaults.textStyle(
            color = MaterialTheme.colors.primary,
            fontSize = fontSizeResource(R.dimen.dp_16),
            fontWeight = FontWeight.Bold
        )
    )
    // SpaceBetween places the name at the start and the chip at the end of the full available
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(top = dimensionResource(R.dimen.dp_6)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill set to false caps the name at the width left over after the chip
        // without stretching it. A long name is therefore constrained instead of pushing the chip
        // out of view.
        Text(
            text = userName,
            modifier = Modifier.weight(1F, false),
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.primary,
                fontSize = fontSizeResource(R.dimen.dp_17),
                fontWeight = FontWeight.Normal
            )
        )
        ChipButton(
            text = AnnotatedString(
                stringResource(R.string.change)
            ),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_6)),
            style = TextDefaults.textStyle(
                color = MaterialTheme.colors.onPrimary,
                fontSize = fontSizeResource(R.dimen.dp_15),
                fontWeight = FontWeight.Bold
            ),
            onClick = { onChangeClick() }
        )
    }
}
