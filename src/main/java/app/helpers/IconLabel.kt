package app.helpers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.appColors

/** A small badge: [icon] followed by [text], both in the accent colour. */
@Composable
fun IconLabel(icon: Painter, text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = icon, contentDescription = null, tint = appColors().accent)
        Text(text = text, color = appColors().accent, modifier = Modifier.padding(start = 4.dp))
    }
}
