/*
 * Emits three siblings in order: a header row, a segmented progress indicator driven by progress,
 * and the coins info built from points, rewardsCoinsValue and showCoins. No layout wraps them, so
 * the caller's container decides how they are arranged.
 */
package rewards4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.DimenLookup
import androidx.compose.ui.res.dimensionResource
import app.progress.SegmentedProgressIndicator
import app.ui.coins.showCoinsInfo
import com.eldenex.android.R

/**
 * Renders the progress header, the progress indicator and the coins info.
 */
@Composable
fun showRewardsProgress(
    progress: Float,
    points: Int,
    rewardsCoinsValue : String,
    showCoins : Boolean,
) {
    // Only bottom padding separates the header from the indicator below it.
    Row(
        modifier = Modifier.padding(
            bottom = dimensionResource(R.dimen.dp_2)
        )
    ) {
        // Weight 1f lets this column take all the width the right column does not need, which
        // pushes the second label to the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.my_progress),
                color = MaterialTheme.colors.onSurface,
                fontSize = DimenLookup.textSize(R.dimen.dp_12),
                fontWeight = FontWeight.Normal,
            )
        }

        Column(
            modifier = Modifier,
        ) {
            // This label is a fixed string resource; the points argument is not formatted into it.
            Text(
                text = stringResource(R.string.points_calculation),
                color = MaterialTheme.colors.onSurface,
                fontSize = DimenLookup.textSize(R.dimen.dp_10),
                fontWeight = FontWeight.Medium,
            )
        }

    }
    SegmentedProgressIndicator(progress)
    // Points, coin value and the showCoins flag are forwarded unchanged, in the same order.
    showCoinsInfo(
        points,
        rewardsCoinsValue,
        showCoins,
    )
}
