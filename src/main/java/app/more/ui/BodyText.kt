/*
 * Renders annotated body text in the default font family, leaving size, weight and modifier to the
 * caller.
 */
package app.more.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun showBodyText(
    text: AnnotatedString,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    modifier: Modifier
) {
    // Color comes from the enclosing MaterialTheme's onSurface, so the text changes with whatever
    // theme wraps the call.
    Text(
        text = text,
        fontSize = fontSize,
        color = MaterialTheme.colors.onSurface,
        fontWeight = fontWeight,
        fontFamily = FontFamily.Default,
        modifier = modifier
    )
}
