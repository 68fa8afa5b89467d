package app.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Colours of [AppToolbar]. */
class ToolbarColors(val backgroundColor: Color, val contentColor: Color)

/** What [AppToolbar] shows; both are state, so the screen can change them per destination. */
class ToolbarContent(val title: State<String>, val navigationIcon: State<ImageVector>)

/** What [AppToolbar] does when its navigation icon is tapped. */
class ToolbarActions(val navigateUp: () -> Unit)

/**
 * The screens' top bar: the current title, and the current navigation icon that calls
 * navigateUp when tapped.
 */
@Composable
fun AppToolbar(colors: ToolbarColors, content: ToolbarContent, actions: ToolbarActions) {
    TopAppBar(
        title = { Text(text = content.title.value) },
        navigationIcon = {
            IconButton(onClick = actions.navigateUp) {
                Icon(imageVector = content.navigationIcon.value, contentDescription = null)
            }
        },
        backgroundColor = colors.backgroundColor,
        contentColor = colors.contentColor,
    )
}
