/*
 * Renders the greeting for a logged-in user: a welcome line with the user's name stacked beneath
 * it on the left, and a rewards image on the right. The row splits its width by weight between the
 * text column and the image column, and its bottom padding separates the header from the content
 * that follows it on the screen.
 */
package app.more.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R

@Composable
internal fun showWelcomeHeader(userName: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_4),
                bottom = dimensionResource(R.dimen.dp_24)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weights 2.2 and 1 give the text about 69% of the row width (2.2 / 3.2) and the image
        // about 31%; font sizes here are fixed sp values rather than dimension resources.
        Column(modifier = Modifier.weight(2.2f, fill = true)) {
            Text(
                text = stringResource(R.string.welcome_back),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                text = userName,
                color = MaterialTheme.colors.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_1))
            )
        }
        // Aligning this column to the vertical center overrides the row's Top alignment for the
        // image only, so it centers against the two stacked text lines.
        Column(modifier = Modifier.weight(1f, fill = true).align(Alignment.CenterVertically)) {
            Image(
                painter = painterResource(id = R.drawable.ic_ra_rewards),
                contentDescription = stringResource(id = R.string.logo_content_description)
            )
        }
    }
}
