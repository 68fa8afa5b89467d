/*
 * Draws a rewards summary with Jetpack Compose: PointsAndBonusSection stacks a logo above two
 * RewardCard rows, one for points and one for bonus cash. Each RewardCard puts an icon, a bold
 * title and an underlined clickable subtitle on the left, then uses a weighted spacer to push the
 * value and an optional pending line to the right edge. A tap on the subtitle goes through a
 * remembered ClickHandler to the caller's lambda. Only the bonus card is given the pending
 * message, and all sizes and strings come from Android resources.
 */
package app.rewards.effects

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.eldenex.android.R

/**
 * Only the subtitle text reacts to taps, not the whole card; pendingMessage defaults to an empty
 * string, which hides the pending line.
 */
@Composable
fun RewardCard(
    title: String,
    subTitle: String,
    value: String,
    icon: Painter,
    pendingMessage: String? = "",
    onClick: () -> Unit = EmptyClickAction
) {
    // The same dp_4 resource sets both the shadow elevation and the corner radius.
    val defaultElevation = dimensionResource(id = R.dimen.dp_4)
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)),
        elevation = defaultElevation
    ) {
        // The outer row fills the full width so the weighted spacer has leftover room to push the
        // value column right.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_8),
                )
                .fillMaxWidth()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = icon,
                    contentDescription = stringResource(R.string.reward_icon_description),
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_36))
                )
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_8),
                        end = dimensionResource(R.dimen.dp_8)
                    )
                ) {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = MaterialTheme.colors.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // ClickableText reports the tapped character offset, which ClickHandler drops;
                    // remember keyed on onClick keeps one handler across recompositions until a
                    // different lambda is passed.
                    ClickableText(
                        text = AnnotatedString(subTitle),
                        style = TextStyle(
                            color = MaterialTheme.colors.secondary,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.Underline
                        ),
                        onClick = remember(onClick) { ClickHandler(onClick) }
                    )
                }
            }
            // weight(1f, fill = true) takes all remaining width, so the value column sits flush
            // right however long the title is.
            Spacer(modifier = Modifier.weight(1f, true))
            Column(horizontalAlignment = Alignment.End) {
                // The font size takes the numeric value of the dp_14 dimension and reuses it as
                // sp; if that resource is 14dp, the text is 14.sp.
                Text(
                    text = value,
                    style = TextStyle(
                        color = MaterialTheme.colors.primary,
                        fontSize = dimensionResource(R.dimen.dp_14).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // isNullOrEmpty treats null and "" alike, so both the default and an explicit null
                // skip the pending line, and inside the branch pendingMessage is a non-null
                // String.
                if (!pendingMessage.isNullOrEmpty()) {
                    // pendingMessage is inserted as the format argument of the pending_message
                    // string.
                    Text(
                        text = stringResource(R.string.pending_message, pendingMessage),
                        style = TextStyle(
                            color = MaterialTheme.colors.primary,
                            fontSize = dimensionResource(R.dimen.dp_12).value.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Both click parameters default to no-op objects, so a caller can omit either one.
 */
@Composable
fun PointsAndBonusSection(
    myPoints: String,
    bonusCash: String,
    pendingMessage: String? = "",
    onPointsClick: () -> Unit = EmptyPointsClickAction,
    onBonusClick: () -> Unit = EmptyBonusClickAction
) {
    Column {
        Column {
            Image(
                painter = painterResource(R.drawable.ic_ra_rewards),
                contentDescription = stringResource(R.string.logo_content_description),
                modifier = Modifier.height(dimensionResource(R.dimen.dp_32))
                    .width(dimensionResource(id = R.dimen.dp_80))
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        Column {
            // No pendingMessage is passed here, so the points card gets the "" default and never
            // shows a pending line.
            RewardCard(
                stringResource(R.string.my_points),
                stringResource(R.string.my_points_subtitle),
                myPoints,
                painterResource(id = R.drawable.ic_my_points),
                onClick = onPointsClick
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

            // pendingMessage is passed positionally as RewardCard's fifth parameter, so only this
            // card can show the pending line.
            RewardCard(
                stringResource(R.string.bonus_cash_title),
                stringResource(R.string.bonus_cash_subtitle),
                bonusCash,
                painterResource(id = R.drawable.ic_bonus_cash),
                pendingMessage,
                onClick = onBonusClick
            )
        }
    }
}
