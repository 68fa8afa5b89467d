/*
 * Builds a card with rounded top corners that holds a heading row and a description below it. The
 * description is formatted from a string resource with the brand name and domain and passed to
 * HtmlText. In the heading row, the title takes up the spare width. The info icon keeps its own
 * size and is the only part that reacts to clicks, calling the supplied callback, which does
 * nothing by default.
 */
package rewards4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.helpers.DimenResolver
import app.stepper.HtmlText
import com.eldenex.android.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme

@Composable
fun showHowToEarn(
    brandName: String,
    domain: String,
    onInfoIconClick: () -> Unit = {},
) {
    // Only the two top corners are rounded, both by the dp_16 dimension, and the bottom corners
    // stay square.
    Surface(
        shape = RoundedCornerShape(
            topStart = DimenResolver.dp(R.dimen.dp_16),
            topEnd = DimenResolver.dp(R.dimen.dp_16),
        )
    ) {
        Column(
            modifier = Modifier
                .padding(DimenResolver.dp(R.dimen.dp_16))
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // This is the only weighted child in the row, so the title fills whatever width
                // the icon leaves.
                Text(
                    modifier = Modifier.weight(6f),
                    text = stringResource(R.string.how_do_i_earn),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Because clickable comes after padding, the end padding lies outside the touch
                // area.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = DimenResolver.dp(R.dimen.dp_8))
                        .clickable { onInfoIconClick() },
                    imageVector = Icons.Filled.Info,
                    contentDescription = ""
                )

            }
            // brandName and domain fill the resource's format arguments in that order.
            HtmlText(
                text = stringResource(R.string.how_to_earn_desc, brandName, domain),
                modifier = Modifier
                    .padding(top = DimenResolver.dp(R.dimen.dp_16)),
                color = MaterialTheme.colors.onSurface,
            )
        }
    }
}
