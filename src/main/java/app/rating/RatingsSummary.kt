/*
 * Renders a padded column with an uppercased ratings heading above two labelled rows, one for
 * value and one for quality. Each callback is handed to LabelRow as its content. When no callbacks
 * are given, the Value and Quality objects, which do nothing, serve as defaults, so the summary
 * can be shown without handlers.
 */
package app.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp
import ao.TextDefaults
import com.eldenex.android.R
@Composable
fun RatingsSummary(
    value: (Int) -> Unit = Value,
    quality: (Int) -> Unit = Quality,
) {
    Column(Modifier.padding(dimensionResource(id = R.dimen.dp_8))) {
        // The heading size reuses the number of the 24dp dimension as sp, so it follows that
        // dimension resource.
        Text(
            text = stringResource(id = R.string.ratings).toUpperCase(LocaleList.current),
            style = TextDefaults.textStyle(
                fontSize = dimensionResource(id = R.dimen.dp_24).value.sp,
                fontWeight = FontWeight.Bold
            )
        )
        LabelRow(label = stringResource(id = R.string.value), content = value)
        LabelRow(label = stringResource(id = R.string.quality), content = quality)
    }
}
