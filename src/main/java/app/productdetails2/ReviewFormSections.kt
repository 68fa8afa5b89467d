package app.productdetails2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.rating.ratingSelector
import com.eldenex.android.R
import theme.appColors

/**
 * The review form's two star ratings: the product's value ([onValueRating]) and its quality ([onQualityRating]),
 * each from 1 to 5.
 */
@Composable
fun ReviewRatingSection(onValueRating: (Int) -> Unit, onQualityRating: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_8))) {
        Text(text = stringResource(R.string.value_rating), fontWeight = FontWeight.Bold)
        ratingSelector(onChange = onValueRating)
        Text(text = stringResource(R.string.quality_rating), fontWeight = FontWeight.Bold)
        ratingSelector(onChange = onQualityRating)
    }
}

/** [content] above a primary button labelled [text] that calls [onClick] while [enabled]. */
@Composable
fun SubmitButton(@StringRes text: Int, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column {
        Box(modifier = Modifier.weight(1f)) { content() }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Button(
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
                colors = ButtonDefaults.buttonColors(backgroundColor = appColors().buttonBackground),
            ) {
                Text(text = stringResource(text), color = if (enabled) appColors().buttonText else appColors().spaceLight)
            }
        }
    }
}
