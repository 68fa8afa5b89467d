/*
 * Composable content that draws the home toolbar. It gets a navigation icon, a title state and a
 * ToolbarContent through the composer, then passes them to ToolbarScreen together with the colors
 * read from c3.e_2.p(composer), the fragment's navigateUpState and the bottom tab menu ids.
 */
package app.fragments.support

import androidx.navigation.NavController
import app.menu.ComposeMenuItem
import app.toolbar.ToolbarColors
import app.toolbar.ToolbarContent
import app.toolbar.ToolbarScreen
import com.eldenex.android.home.MainFragment

class HomeBannerContent(val navController: NavController, val fragment: MainFragment) : Function2<y1.k_2, Int, Unit> {

    override fun invoke(composer: y1.k_2, flags: Int) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (flags and 0b1011 != 0b0010 || !composer.u()) {
            composer.M(-1969476456)
            val empty = y1.k_2.a_2.a
            // If composer.f() returns the value held in y1.k_2.a_2.a, the icon is read from the
            // fragment and passed to composer.F. Any other result is used as the icon directly, so
            // the fragment is read only in the first case.
            val imageIcon = when (val it = composer.f()) {
                empty -> fragment.navigationIcon.also { composer.F(it) }
                else -> it
            } as y1.q1_2<*>
            composer.D()

            composer.M(-1969473296)
            val titleText = when (val it = composer.f()) {
                empty -> MainFragment.titleState.also { composer.F(it) }
                else -> it
            } as y1.q1_2<*>
            composer.D()

            composer.M(-1969468820)
            // Built the same way as the icon and title. A reused ToolbarContent keeps the title
            // and icon objects it was created with.
            val contentData = when (val it = composer.f()) {
                empty -> ToolbarContent(
                    titleText = titleText,
                    imageIcon = imageIcon,
                    onImageClick = fragment.noOpAction,
                    alignmentType = l2.b_2.a_2.e
                ).also { composer.F(it) }
                else -> it
            } as ToolbarContent
            composer.D()

            val visible = fragment.navigateUpState
            // Menu ids are mapped from bottomTabs on every pass, unlike the three values above.
            val menuIDs = fragment.bottomTabs.map(ComposeMenuItem::menuId)

            ToolbarScreen(
                toolbarColors = ToolbarColors(c3.e_2.p(composer).a, c3.e_2.p(composer).e),
                toolbarContent = contentData,
                navController = navController,
                visible = visible,
                menuIDs = menuIDs,
                composer,
                33344,
                0
            )

        } else {
            composer.y()
        }
    }
}
