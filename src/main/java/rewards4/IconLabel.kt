package rewards4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.eldenex.android.R

/**
 * Source form of the lowered icon-with-label composable that RewardOptions.kt calls (its restart
 * lambda is IconLabelContent.kt; the composable itself is in no file): the icon, then its label.
 */
@Composable
fun IconLabel(iconRes: Int, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), contentDescription = null)
        Text(label, Modifier.padding(start = dimensionResource(R.dimen.dp_8)))
    }
}
