package app.zalvazo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import app.pharmacy2.CareOpportunity
import app.pharmacy2.NavigationTarget
import app.pharmacy2.type
import app.typography.appTextStyle
import com.eldenex.android.R

/**
 * The row inside a care opportunity card: the round image, the title over the description (its
 * HTML tags stripped) and a trailing icon, a link for web pages, else a right arrow.
 */
@Composable
fun LinkItemContent(opportunity: CareOpportunity, opportunityImage: Painter) {
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.dp_20),
            vertical = dimensionResource(R.dimen.dp_24)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = opportunityImage,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_52)).clip(CircleShape)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_10)))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                opportunity.title,
                style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_18), fontWeight = FontWeight.SemiBold)
            )
            Text(
                opportunity.description.replace(Regex("<.*?>"), ""),
                style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_12))
            )
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_10)))
        Image(
            painter = painterResource(
                if (opportunity.opportunityType.type == NavigationTarget.WEB_LINK) R.drawable.ic_link
                else R.drawable.ic_right_arrow
            ),
            contentDescription = stringResource(R.string.right_chevron)
        )
    }
}
