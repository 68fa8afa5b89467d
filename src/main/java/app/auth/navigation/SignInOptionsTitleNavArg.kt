package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Supplies the bottom sheet title for the sign-in options route.
 */
class SignInOptionsTitleNavArg(private val defaultValue: String) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            // The qualified name avoids the builder's own defaultValue property.
            defaultValue = this@SignInOptionsTitleNavArg.defaultValue
        }
    }
}
