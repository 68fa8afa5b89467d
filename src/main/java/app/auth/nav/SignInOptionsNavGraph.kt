package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.eldenex.feature.authentication.viewmodel.SignInOptionViewModel

/**
 * Hosts the sign-in options flow in its own [NavHost], starting at the "sign_in" graph,
 * with [defaultTitle] as the default value of the "BOTTOM_SHEET_TITLE" argument.
 *
 * - [model] defaults to a [SignInOptionViewModel] resolved via Hilt.
 * - [onGuestSignInCompleted] defaults to a no-op.
 */
@Composable
fun SignInOptionsNavGraph(
    navController: NavHostController,
    defaultTitle: String,
    model: SignInOptionViewModel = hiltViewModel(),
    onGuestSignInCompleted: () -> Unit = {},
) {
    // The flow gets its own NavHost, so the passed controller must not already be driving another
    // host.
    NavHost(
        navController = navController,
        startDestination = "sign_in",
    ) {
        // Registered before the sheet graph so "BOTTOM_SHEET_TITLE" falls back to defaultTitle
        // when a route omits it.
        argument(
            "BOTTOM_SHEET_TITLE",
            ScreenTitleArgument(
                title = defaultTitle
            )
        )
        // The same model instance is shared by every sheet screen in this graph.
        signInOptionsSheetNavGraph(
            navController = navController,
            screenTitle = defaultTitle,
            viewModel = model,
            onGuestSignInCompleted = onGuestSignInCompleted,
        )
    }
}
