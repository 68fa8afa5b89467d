package app.stepper

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A form's full-width primary button with its label.
 */
@Composable
internal fun LoginContent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, shape = CircleShape) {
        Text(text = text)
    }
}
