/*
 * Defaults the username argument to the view model's value when invoked; no type is set, so only
 * the default configures it.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel

class ModelUsernameNavArg(val viewModel: AuthenticationViewModel) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            defaultValue = viewModel.username
        }
    }

}
