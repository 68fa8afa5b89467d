package toolbar

import android.view.View

/**
 * What the host toolbar and bottom navigation show for the current screen. Screens change it by
 * copying the current value with the fields they set and handing the copy to [MessageStore.update].
 */
data class TitleFactory(
    val title: String = "",
    val userName: String = "",
    val menuIcon: Int = 0,
    val navigationIcon: Int = 0,
    val badgeCount: Int = 0,
    val fab: Int = 0,
    val toolbarVisibility: Int = View.VISIBLE,
    val navigationVisibility: Int = View.VISIBLE,
    val menuVisibility: Int = View.VISIBLE,
)
