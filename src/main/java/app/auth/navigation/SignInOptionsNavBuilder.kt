package app.auth.navigation

import androidx.navigation.NavOptionsBuilder

// Clears the back stack up to and including the sign-in options screen
object SignInOptionsNavBuilder : (NavOptionsBuilder) -> Unit {
    /**
     * After navigating, back will not return to the sign-in options screen.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("sign_in_options", PopUpToInclusive)
    }
}
