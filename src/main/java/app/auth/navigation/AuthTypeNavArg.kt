/*
 * Defaults the authentication-type argument to the view model's current mode, or to SIGN_IN when
 * that is null; no type is set explicitly.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import com.eldenex.feature.authentication.viewmodel.AuthenticationViewModel
import signin.state.SignInMode

class AuthTypeNavArg(val viewModel: AuthenticationViewModel) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.defaultValue = viewModel.authenticationType ?: SignInMode.SIGN_IN
    }
}
