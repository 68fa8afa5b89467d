/*
 * Builds a bottom sheet whose scaffold top bar follows the NavController's current destination.
 * showBottomSheet keeps three remembered state holders for the title, back enablement and close
 * enablement. It hands them to a destination listener that is registered while the sheet is
 * composed, and reads them again each time the top bar recomposes. showAuthTopAppBar draws those
 * values as a centered one-line title, an optional back button that navigates up, and an optional
 * close button that calls the sheet's close callback.
 */
package app.callenix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import typography.TextDefaults.textStyle
import app.helpers.fontSizeResource
import theme.appColors
import com.eldenex.android.R
import app.ui2.BottomSheetTopAppBarUIState

@Composable
fun showAuthTopAppBar(baseAuthTopAppBarUIState: BottomSheetTopAppBarUIState, crossIconClick: () -> Unit, backBtnClick: () -> Unit) {
    val backgroundColor = appColors().surface
    // The title is centered across the full width, and a long title is cut to one line with an
    // ellipsis instead of wrapping.
    val topBarTitleContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                baseAuthTopAppBarUIState.title,
                Modifier.padding(dimensionResource(R.dimen.dp_12)),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textStyle(
                    color = appColors().onSurface,
                    fontSize = fontSizeResource(R.dimen.dp_17),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
    // When back navigation is disabled this emits nothing, so the navigation slot stays empty.
    val navIconContent: @Composable () -> Unit = {
        if (baseAuthTopAppBarUIState.isBackNavigationEnabled) {
            IconButton(onClick = { backBtnClick() }, content = NavIconSingletons.backButtonContent)
        }
    }
    // The same rule applies to the close action, which is hidden unless isCloseEnabled is true.
    val actionsTopAppBarActionsContent: @Composable RowScope.() -> Unit = {
        if (baseAuthTopAppBarUIState.isCloseEnabled) {
            IconButton(onClick = { crossIconClick() }, content = NavIconSingletons.closeButtonContent)
        }
    }
    TopAppBar(
        title = topBarTitleContent,
        navigationIcon = navIconContent,
        actions = actionsTopAppBarActionsContent,
        backgroundColor = backgroundColor
    )
}

@Composable
fun showBottomSheet(navController: NavController, closeSheetClick: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // The holder is nullable so a null title can be stored, and the top bar shows it as an empty
    // string.
    val topBarTitle = remember { mutableStateOf<String?>("") }
    val isNavigationEnabled = remember { mutableStateOf(true) }
    val isFinishEnabled = remember { mutableStateOf(true) }
    // The destination listener receives the top bar state holders and is removed when the sheet leaves composition.
    DisposableEffect(Unit) {
        val listener = BottomSheetDestinationListener(isNavigationEnabled, isFinishEnabled, topBarTitle, navController)
        navController.addOnDestinationChangedListener(listener)
        // Returning this result removes that exact listener on dispose, so reopening the sheet
        // does not stack listeners on the controller.
        NavListenerDisposable(navController, listener)
    }
    // Pushes the sheet down by the dp_16 dimension and rounds only the top two corners.
    val padding = Modifier
        .padding(top = dimensionResource(R.dimen.dp_16))
        .clip(
            RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_10),
                topEnd = dimensionResource(R.dimen.dp_10)
            )
        )
    // Builds a new UI state from the holders on every recomposition, so listener updates appear in
    // the bar.
    val scaffoldTopBarContent: @Composable () -> Unit = {
        showAuthTopAppBar(
            BottomSheetTopAppBarUIState(topBarTitle.value ?: "", isNavigationEnabled.value, isFinishEnabled.value),
            { closeSheetClick() },
            { navController.navigateUp() }
        )
    }
    Scaffold(modifier = padding, topBar = scaffoldTopBarContent, content = content)
}
