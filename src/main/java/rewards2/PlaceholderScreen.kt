/*
 * A sheet fragment whose whole content is the points history screen.
 */
package rewards2

import androidx.compose.runtime.Composable
import feature.rewards.ui.PointsHistoryScreen

class PlaceholderScreen : InjectableSheetFragment() {

    @Composable
    override fun Content() {
        PointsHistoryScreen()
    }

}
