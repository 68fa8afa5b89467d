package app.ui.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.helpers.fontSizeResource
import com.eldenex.android.R

/*
 * Source form of the Compose-compiler output PlaceholderScreen.showPlaceholder in PlaceholderScreen.kt, which the build
 * leaves out.
 */

/**
 * Full screen column with image, title, text, and an optional action button.
 */
@Composable
fun showPlaceholder(
    painter: Painter,
    title: String,
    text: String,
    button: Int?,
    retry: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(dimensionResource(R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter, stringResource(R.string.image_not_available))
        // Adds spacing between the image and the title.
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        Text(title, fontSize = fontSizeResource(R.dimen.dp_22), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        Text(text, fontSize = fontSizeResource(R.dimen.dp_14), textAlign = TextAlign.Center)
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        // The action button is shown only when a retry callback is given
        if (retry != null) {
            Button(
                onClick = { retry.invoke() },
                modifier = Modifier.width(dimensionResource(R.dimen.dp_204)).height(dimensionResource(R.dimen.dp_55)),
            ) {
                // A null button label falls back to the retry string.
                Text(stringResource(button ?: R.string.retry))
            }
        }
    }
}
