/*
 * Draws five-star ratings in Compose. ratingStar turns a Double into one fill fraction per star
 * and passes them to starRow, which lays out one showRatingBar per entry. ratingDisplay reuses
 * ratingStar at a smaller size and adds the number as text. ratingSelector keeps the chosen count
 * in its own remembered state, fills stars up to it and reports each tap through onChange.
 */
package app.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import typography.TextDefaults
import theme.appColors
import com.eldenex.android.R
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
@Composable
fun ratingStar(
    rating: Double = 0.0,
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(R.dimen.dp_20),
    starFull: Color = appColors()
        .primary,
    starEmpty: Color = appColors()
        .disabled,
) {
    // Fill fraction (0..1) of each of the five stars
    val items = (1..5)
        .map { score ->
            when {
                // Stars at or below the rating are full; for 3.4, stars 1 to 3 get 1.0.
                rating >= score.toDouble() -> 1.0
                // Stars past the rating are empty, so for 3.4 star 5 gets 0.0; a negative rating
                // leaves all five at 0.0 and one above 5 fills all five.
                rating <= (score - 1).toDouble() -> 0.0
                else -> rating - (score - 1).toDouble()
            }
        }

    // The fractions list drives the layout, so exactly five stars are drawn here.
    starRow(modifier, items, size, starFull, starEmpty)
}

/**
 * Draws one star per entry of items, so the star count follows the list size rather than being
 * fixed at five.
 */
@Composable
fun starRow(
    modifier: Modifier = Modifier,
    items: List<Double>,
    size: Dp = dimensionResource(R.dimen.dp_20),
    starFull: Color = appColors()
        .primary,
    starEmpty: Color = appColors()
        .disabled,
) {
    // Merging descendant semantics lets accessibility services treat the stars as one node.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding(dimensionResource(R.dimen.dp_2)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items
            .forEachIndexed { index, item ->
                showRatingBar(
                    size = size,
                    starFull = starFull,
                    starEmpty = starEmpty,
                    progress = item
                )
                // Spacers go only between stars, so n stars get n-1 gaps and an empty list draws
                // nothing.
                if (index < items.size - 1) {
                    Spacer(
                        Modifier.width(
                            dimensionResource(
                                R.dimen.dp_2
                            )
                        )
                    )
                }
            }
    }
}

/**
 * The selection starts at zero on each new entry into composition and is not read from any
 * parameter, so callers cannot preset it.
 */
@Composable
fun ratingSelector(
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(R.dimen.dp_48),
    starFull: Color = appColors()
        .primary,
    starEmpty: Color = appColors()
        .disabled,
    onChange: (Int) -> Unit = {}
) {
    // remember keeps the value across recompositions, but it is not saved across configuration
    // changes.
    val rating = remember { mutableStateOf(0) }

    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding(dimensionResource(R.dimen.dp_2)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (1..5).forEach { score ->
            val selected = score <= rating.value
            // Tapping star 3 sets the rating to 3, fills stars 1 to 3 and calls onChange(3).
            showSelectableRating(
                size = size,
                starFull = starFull,
                starEmpty = starEmpty,
                isSelected = selected,
                onClick = {
                    rating.value = score
                    onChange(score)
                }
            )
            if (score < 5) {
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_2)))
            }
        }
    }
}

/** Star rating followed by the rating value with one decimal. */
@Preview(heightDp = 200, widthDp = 200)
@Composable
fun ratingDisplay(
    modifier: Modifier = Modifier,
    rating: Double = 0.0,
    starFull: Color = appColors()
        .primary,
    starEmpty: Color = appColors()
        .disabled,
    textColor: Color = appColors()
        .primary,
) {
    // With default arguments, the preview renders five empty stars and the text 0.0.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passed positionally, rating binds to ratingStar's first parameter, rating.
        ratingStar(
            rating,
            size = dimensionResource(R.dimen.dp_12),
            starFull = starFull,
            starEmpty = starEmpty
        )
        // Padding applies on every side of the Spacer, so its width is twice the dp_2 dimension.
        Spacer(Modifier.padding(dimensionResource(R.dimen.dp_2)))
        // String.format uses the default locale, so the decimal separator can be a comma, and 4.0
        // shows as "4.0".
        Text(
            text = String.format("%.1f", rating),
            style = TextDefaults
                .textStyle(fontSize = 13.sp, color = textColor),
            fontWeight = FontWeight.Bold
        )
        // The trailing spacer adds the same gap after the text as the one before it.
        Spacer(Modifier.padding(dimensionResource(R.dimen.dp_2)))
    }
}
