/*
 * Composable building blocks for inline alert banners. Each banner is a raised card with a colored
 * strip on the left, and that strip's color, icon and content description come from the AlertType.
 * Beside the strip sits a message followed by either a bullet list or a clickable action text.
 * InlineMessageWithList and InlineMessageWithLink lay out the banner, and BulletList renders the
 * optional items. InlineMessageState and ErrorInlineMessage unwrap MutableState holders so the
 * banner recomposes when those values change, and ErrorInlineMessage also shows the banner only
 * while a boolean is true.
 */
package app.message

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typography.appTextStyle
import app.ui2.AlertType
import app.helpers.fontSizeResource
import com.eldenex.android.R

@Composable
fun InlineMessageWithList(
    modifier: Modifier = Modifier,
    type: AlertType = AlertType.WARNING,
    message: String,
    list: List<String>? = null,
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners are 8% of the shorter side
    // rather than a fixed dp radius.
    val shape = RoundedCornerShape(8)
    Surface(modifier, shape, elevation = 4.dp) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height. That lets
        // the icon box's fillMaxHeight stretch the colored strip down the full height of the
        // message and bullets; without it fillMaxHeight would have no bounded height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 1 and 8 give the icon strip one ninth of the row width and the text column
            // the remaining eight ninths.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        type.color,
                        RectangleShape
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(type.icon),
                    contentDescription = stringResource(type.contentDescription)
                )
            }
            Column(
                modifier = Modifier
                    .weight(8f)
                    .padding(dimensionResource(R.dimen.dp_8))
            ) {
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(R.dimen.dp_8)
                        ),
                    fontSize = fontSizeResource(R.dimen.dp_12)
                )
                BulletList(list)
            }
        }
    }
}
/**
 * Draws one row per string with a filled black dot before it; a null or empty list emits nothing,
 * so no extra space appears below the message.
 */
@Composable
fun BulletList(list: List<String>?) {
    list?.forEach { string ->
        Row(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.dp_4)),
            verticalAlignment = Alignment.Top
        ) {
            // The top padding pushes the dot down so it sits roughly level with the first line of
            // text instead of the row's top edge.
            Canvas(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_6), end = dimensionResource(R.dimen.dp_8))
                    .size(dimensionResource(R.dimen.dp_6)),
                onDraw = {
                    drawCircle(Color.Black)
                }
            )
            Text(string, style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_11)))
        }
    }
}
@Composable
fun InlineMessageWithLink(
    modifier: Modifier = Modifier,
    type: AlertType = AlertType.WARNING,
    inlineMessage: String,
    actionableAnnotatedString: AnnotatedString,
    onTextClick: () -> Unit
) {
    val shape = RoundedCornerShape(8)
    Surface(modifier, shape, elevation = 4.dp) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        type.color,
                        RectangleShape
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(type.icon),
                    contentDescription = stringResource(type.contentDescription)
                )
            }
            // Weights 1, 5 and 1.8 sum to 7.8, so the icon strip gets about 13% of the width, the
            // message about 64% and the action text about 23%.
            Text(
                text = inlineMessage,
                modifier = Modifier
                    .weight(5f)
                    .padding(8.dp),
                style = TextStyle(fontSize = 12.sp),
            )
            // clickable covers the whole action text, so any tap on it calls onTextClick
            // regardless of annotations in the AnnotatedString. This text is centered vertically
            // while the message stays top-aligned.
            Text(
                modifier = Modifier
                    .weight(1.8f)
                    .align(Alignment.CenterVertically)
                    .clickable { onTextClick() },
                style = TextStyle(
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                ),
                text = actionableAnnotatedString
            )
        }
    }
}
@Composable
fun InlineMessageState(
    modifier: Modifier = Modifier.fillMaxWidth(),
    inlineMessageString: MutableState<String>,
    inlineMessageType: AlertType,
    list: MutableState<List<String>>? = null,
) {
    // Reading .value here subscribes this composable to both states, so changing the message or
    // the list recomposes the banner; a null list holder yields no bullets.
    InlineMessageWithList(modifier, inlineMessageType, inlineMessageString.value, list?.value)
}

@Composable
fun ErrorInlineMessage(
    modifier: Modifier = Modifier.fillMaxWidth(),
    showError: MutableState<Boolean>,
    inlineMessageString: MutableState<String>,
    inlineMessageType: AlertType,
    list: MutableState<List<String>>? = null,
) {
    // When showError is false nothing is emitted, including the spacer, so the gap above the
    // banner appears only together with it.
    if (showError.value) {
        Spacer(
            (Modifier.size(dimensionResource(R.dimen.dp_16)))
        )
        InlineMessageWithList(
            modifier,
            inlineMessageType,
            inlineMessageString.value,
            list?.value
        )
    }
}
