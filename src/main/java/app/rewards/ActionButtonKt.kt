/*
 * Draws a fixed-height, full-width, rounded white button with bold black label text that runs the
 * given click handler; the rewards banner uses it for its call to action.
 */
package app.rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import com.eldenex.android.R

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    // Only the background is overridden; other button colours keep the Material defaults.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.White
    )

    // Clip comes after the size modifiers, so the rounded shape cuts the final full-width,
    // fixed-height bounds.
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(dimensionResource(R.dimen.dp_50))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_32))),
        colors = colors
    ) {
        Text(
            text,
            fontSize = fontSizeResource(R.dimen.dp_17),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
        )
    }
}
