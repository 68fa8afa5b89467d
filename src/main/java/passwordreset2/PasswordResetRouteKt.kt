/*
 * Entry composable for password reset that places PasswordResetNavGraph as the content of
 * PasswordResetScreen, passing the same controller, view model and completion callback straight
 * through.
 */
package passwordreset2

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel

@Composable
fun PasswordResetRoute(
	navController: NavHostController,
	model: PasswordResetViewModel = hiltViewModel(),
	onDone: (String) -> Unit = { _ -> }
) {
	PasswordResetScreen(navController) {
		PasswordResetNavGraph(
			navController = navController,
			model = model,
			onDone = onDone
		)
	}
}
