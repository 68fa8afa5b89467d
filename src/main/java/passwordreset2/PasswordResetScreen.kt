/*
 * Hosts the password-reset flow in a Scaffold whose toolbar title and up action follow the
 * NavController's current destination. A DestinationChangedListener is registered once in a
 * DisposableEffect, given the screenToolbarIcon and navIcon states, and removed on dispose. Each
 * recomposition maps the stored route to a title string. The toolbar's up action finishes the
 * hosting activity on the entry and success routes and otherwise pops the back stack. The system
 * back button finishes the activity on every route.
 */
package passwordreset2

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.flow.util.getActivity
import app.toolbar.AppToolbar
import app.toolbar.ToolbarActions
import app.toolbar.ToolbarColors
import app.toolbar.ToolbarContent
import com.eldenex.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.stringResource

@Composable
fun PasswordResetScreen(
    navController: NavController,
    content: @Composable (PaddingValues) -> Unit
) {
    // Title is kept in state so that ToolbarContent observes it, and it is reassigned on every
    // recomposition below.
    val title = remember {
        mutableStateOf("")
    }
    val navIcon = remember {
        mutableStateOf(Icons.Filled.ArrowBack)
    }

    // Route of the current destination, used to pick the title and the up-navigation behaviour
    val screenToolbarIcon = remember {
        mutableStateOf("password_reset")
    }
    val context = LocalContext.current

    // The Unit key registers the listener once per entry into composition, and onDispose removes
    // it so the NavController keeps no listener after the screen leaves composition.
    DisposableEffect(Unit) {
        val onDestinationChangedListener = DestinationChangedListener(screenToolbarIcon, navIcon)
        navController.addOnDestinationChangedListener(onDestinationChangedListener)

        onDispose {
            navController.removeOnDestinationChangedListener(onDestinationChangedListener)
        }
    }
    // The route must equal the full code-validation template string for the verify_yourself title
    // to be used. Any other route, including the initial "password_reset", shows forgot_password.
    title.value = when (screenToolbarIcon.value) {
        "code_validation?PASSWORD_RESET_REQUEST_ID={PASSWORD_RESET_REQUEST_ID}&USERNAME={USERNAME}&VERIFICATION_FLOW={VERIFICATION_FLOW}&PASSWORD_RESET_OPTIONS={PASSWORD_RESET_OPTIONS}&USER_DETAILS={USER_DETAILS}" -> stringResource(id = R.string.verify_yourself)
        else -> stringResource(id = R.string.forgot_password)
    }

    Scaffold(topBar = {
        AppToolbar(
            colors = ToolbarColors(
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.onBackground
            ),
            content = ToolbarContent(title = title, navigationIcon = navIcon),
            actions = ToolbarActions(navigateUp = {
                when (screenToolbarIcon.value) {
                    "password_reset", "reset_success/{USERNAME}" -> {
                        context.getActivity().finish()
                    }
                    else -> {
                        // If the stored route differs from the controller's current route, the
                        // back stack is popped; if they match, the activity is finished. A current
                        // destination is required here.
                        if (screenToolbarIcon.value != navController.currentDestination!!.route) {
                            navController.popBackStack()
                        } else {
                            context.getActivity().finish()
                        }
                    }
                }
            })
        )
    }, content = content)

    // Unlike the toolbar's up action, the system back button finishes the whole activity no matter
    // which route is shown.
    BackHandler {
        context.getActivity().finish()
    }
}
