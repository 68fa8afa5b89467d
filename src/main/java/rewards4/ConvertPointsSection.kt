package rewards4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The member card's convert-now row, as its one call in the lowered RewardsPanel shows it
 * (rewards4/CustomerAddressRegionFragment.kt: `ConvertPointsSection(state.showConvertPoints,
 * actions.onConvertPointsClick)`, between the auto-conversion switch and the expiry texts). Shown
 * only when the member may convert (the view screen offers it from 1,000 points up); its button is
 * the area's [ConvertButton], whose click asks to convert the points now. No file draws the row
 * otherwise, so the button is its whole content (a guess).
 */
@Composable
fun ConvertPointsSection(showConvertPoints: Boolean, onConvertPointsClick: () -> Unit) {
    if (showConvertPoints) {
        ConvertButton(Modifier.fillMaxWidth(), onConvertPointsClick)
    }
}
