/*
 * Builds a Scaffold whose top bar is an AppToolbar, colored from the app theme. The toolbar's up
 * action comes from the caller, and the screen body is passed straight through as content.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import icons.DefaultNavigationIcon
import theme.appColors
import app.toolbar.AppToolbar
import app.toolbar.ToolbarActions
import app.toolbar.ToolbarColors
import app.toolbar.ToolbarContent
@Suppress("FunctionName")
@Composable
fun ProductDetailsScreen(
    navigateUp: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {

    // Remembered across recompositions and starting blank; it is handed to ToolbarContent as state
    // and is not read here.
    val title = remember {
        mutableStateOf("")
    }

    // Starts as DefaultNavigationIcon and is kept in remembered state for the toolbar.
    val navigationIcon = remember {
        mutableStateOf(DefaultNavigationIcon)
    }

    // Scaffold calls content with PaddingValues that take the top bar into account.
    Scaffold(
        topBar = {

            AppToolbar(
                colors = ToolbarColors(
                    backgroundColor = appColors().background,
                    contentColor = appColors().content,
                ),
                content = ToolbarContent(
                    title = title,
                    navigationIcon = navigationIcon,
                ),
                actions = ToolbarActions(
                    navigateUp = navigateUp,
                )
            )
        },
        content = content
    )
}
