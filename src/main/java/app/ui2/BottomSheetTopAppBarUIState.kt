package app.ui2

/**
 * Defines the UI state for a bottom sheet's top app bar
 * @property title the title text to display in the top bar
 * @property isBackNavigationEnabled determines whether the back navigation icon is enabled
 * @property isCloseEnabled determines whether the close icon is enabled
 */
data class BottomSheetTopAppBarUIState(
    val title: String = "",
    val isBackNavigationEnabled: Boolean = false,
    val isCloseEnabled: Boolean = true,
)
