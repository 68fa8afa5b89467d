package app.auth.nav

import androidx.navigation.NavArgumentBuilder

/** Argument builder that sets the given title as the sheet title argument's default value. */
class ScreenTitleArgument(private val title: String) : (NavArgumentBuilder) -> Unit {
    /**
     * Lets an instance be passed wherever a NavArgumentBuilder configuration lambda is expected.
     */
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.defaultValue = title
    }
}
