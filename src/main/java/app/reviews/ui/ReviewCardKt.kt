/*
 * Lays out one product review as a full-width column. ReviewCard stacks a divider, RatingLine for
 * the title and rating, the body text and ReviewAuthorLine, with fixed spacers between them. Every
 * size comes from a dimension resource, so the spacing follows the app's dp values.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.product.Review
import app.rating.ratingDisplay
import com.eldenex.android.R
import common.CollectionsUtil
import dimens.DimenLookup
import theme.AppTheme
import typography.TextDefaults

/**
 * A single product review: a divider, the title and rating line,
 * the review text and the author/date line.
 */
@Composable
fun ReviewCard(
    review: Review,
) {
    // Only start padding is set on the column, and the text children add their own end padding, so
    // the divider runs to the right edge while the text does not.
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.dp_16)),
    ) {
        Divider(
            modifier = Modifier,
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1),
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_8)),
        )
        // RatingLine capitalizes the title and shows the numeric rating beneath it.
        RatingLine(
            title = review.title, rating = review.rating,
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_16)),
        )
        Text(
            text = review.content,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_16)),
            style = TextDefaults.bodyStyle(),
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_16)),
        )
        // A null wroteOn gives an empty date string, so the author still shows and the date slot
        // stays blank. Otherwise the date is formatted as month/day/year.
        ReviewAuthorLine(
            author = review.authorName,
            date = review.wroteOn?.let { CollectionsUtil.formatDate("MM/dd/yyyy", it) } ?: "",
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_8)),
        )
    }
}

/** Author and date line under the review text. */
@Composable
fun ReviewAuthorLine(
    author: String,
    date: String,
) {
    // SpaceBetween puts the author at the start of the row and the date at the end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(end = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The author name is substituted into the by_author string resource.
        Text(
            text = stringResource(R.string.by_author, author),
            style = TextDefaults.bodyStyle(),
        )
        Text(text = date, style = TextDefaults.bodyStyle())
    }
}

/** Title line followed by the rating. */
@Composable
fun RatingLine(
    title: String,
    rating: Double,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(end = dimensionResource(R.dimen.dp_16)),
    ) {
        // The title is capitalized using the current locale list, so the first character's case
        // change follows that locale's rules.
        Text(
            text = title.capitalize(LocaleList.current),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = AppTheme.colors.primaryText,
                fontSize = DimenLookup.fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            ),
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_8)),
        )
        // The Double rating is passed to ratingDisplay unchanged.
        ratingDisplay(rating = rating)
    }
}
