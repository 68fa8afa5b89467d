package app.more.ui

import app.resources.dimenSp
import app.settings.model.InfoItem
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import androidx.compose.ui.res.stringResource

/**
 * Version and year are shown exactly as passed. onClick defaults to EmptyAction, so the review
 * card does nothing unless the caller supplies a handler.
 */
@Composable
fun AboutContent(version: String, year: String, onClick: () -> Unit = EmptyAction) {

    // Padding is set on start, top and end only, so the last child, the review card, sits against
    // the column's bottom edge.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background, RectangleShape)
                    .padding(
                            start = dimensionResource(R.dimen.dp_16),
                            top = dimensionResource(R.dimen.dp_16),
                            end = dimensionResource(R.dimen.dp_16)
                    )
    ) {

        // The app name is fetched first and passed as the single format argument of txt_app.
        // Spreading a one-element array is the same as passing that name directly.
        showBodyText(
                text = AnnotatedString(
                    stringResource(
                            R.string.txt_app,
                            *arrayOf(
                                    stringResource(
                                            R.string.app_name
                                    )
                            )
                    )
                ),
                fontSize = dimenSp(R.dimen.dp_22),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16))
        )
        // The resource label is followed by a colon, a space and the raw version, so version 2.4.1
        // appears as the label followed by ": 2.4.1".
        showLabelText(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
                text = "${stringResource(R.string.version)}: $version",
                fontWeight = FontWeight.Bold
        )
        Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16))
        ) {
            // copyright icon
            showLabelText(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_0)),
                    text = "${stringResource(R.string.copyright_icon)}$year",
                    fontWeight = FontWeight.Normal
            )
            showBodyText(
                    text = AnnotatedString(
                        stringResource(
                                R.string.txt_corp,
                                *arrayOf(
                                        stringResource(
                                                R.string.app_name
                                        )
                                )
                        )
                    ),
                    fontSize = dimenSp(R.dimen.dp_16),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_0))
            )
        }
        showLabelText(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_0)),
                text = stringResource(R.string.all_rights_reserved),
                fontWeight = FontWeight.Normal
        )

        InfoCard(InfoItem(R.string.review_in_the_app_store, R.drawable.ic_star), onClick)
    }

}
