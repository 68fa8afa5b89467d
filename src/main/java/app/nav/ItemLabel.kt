package app.nav

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.menu.ComposeMenuItem
import java.util.Locale

/**
 * Label slot content: the item's title with its first character uppercased using the root locale.
 */
class ItemLabel(val item: ComposeMenuItem) {
    @Composable
    operator fun invoke(constraintsScope: BoxWithConstraintsScope) {
        // The width passed is the scope's maximum width plus 20.
        val modifier = Modifier.wrapContentWidth(unbounded = true).width(constraintsScope.maxWidth + 20.dp)
        val label = stringResource(item.menuTitle)
            .replaceFirstChar { it.toString().uppercase(Locale.ROOT) }
        Text(
            label,
            modifier,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium),
        )
    }
}
