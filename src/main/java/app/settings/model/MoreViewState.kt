package app.settings.model

/** State of the More screen: the user's name and whether the user is logged in. */
data class MoreViewState(
    val userName: String? = "",
    val isLoggedIn: Boolean = false,
)
