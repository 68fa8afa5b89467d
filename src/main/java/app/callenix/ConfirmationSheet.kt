/*
 * Draws a confirmation panel with a title, a message, a filled confirm button and a transparent
 * cancel button. Whether the caller passes an icon decides how the header is laid out. The three
 * callbacks are only wired to click handlers, and the panel keeps no state of its own.
 */
package app.callenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import theme.appColors
import app.typography.textStyle

/**
 * The default iconRes of 0 means no icon and picks the compact header. Any other value is handed
 * to painterResource, so it must name a drawable. onPositiveBtnClick takes a Boolean, but this
 * composable only ever passes true to it.
 */
@Composable
fun showConfirmation(
        iconRes: Int = 0,
        sheetTitle: String,
        confirmationMessage: String,
        buttonTextRes: Int,
        negativeBtnTitle: String,
        buttonColor: Color? = null,
        onPositiveBtnClick: (Boolean) -> Unit,
        onNegativeBtnClick: () -> Unit,
        onCloseBtnClick: () -> Unit
) {
    // Only the top two corners are rounded, so the bottom edge of the panel stays square.
    Surface(
            shape =
                    RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen.dp_16),
                            topEnd = dimensionResource(id = R.dimen.dp_16)
                    )
    ) {
        // Children are placed top to bottom: header, message, divider, confirm button, cancel
        // button. Start alignment leaves each child at the left unless it fills the width itself.
        Column(horizontalAlignment = Alignment.Start) {
            // A nonzero iconRes builds a taller, three-row header. With 0, the title and the close
            // control share one row instead.
            if (iconRes != 0) {
                // Close button on its own row, then the centered icon, then the title
                Column(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp_20))) {
                    // The full-width Row with Arrangement.End pushes the close icon to the right
                    // edge. The icon then sits on a row of its own above the artwork.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Tapping anywhere inside the padded icon bounds calls onCloseBtnClick.
                        // Because padding comes before clickable in the chain, the 16 end padding
                        // sits outside the tappable area.
                        Image(
                                imageVector = Icons.Default.Close,
                                contentDescription = "",
                                modifier =
                                        Modifier.padding(end = dimensionResource(id = R.dimen.dp_16))
                                                .clickable { onCloseBtnClick() },
                                colorFilter = ColorFilter.tint(appColors().textPrimary)
                        )
                    }
                    // Filling the width and centering the arrangement puts the drawable in the
                    // middle, even though the parent Column aligns to the start.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        Image(
                                painter = painterResource(iconRes),
                                contentDescription = stringResource(R.string.reload_image),
                                modifier = Modifier.padding(dimensionResource(id = R.dimen.dp_16))
                        )
                    }
                    // The title is the only weighted child in this row, so its 0.8 weight still
                    // gives it the whole row width.
                    Row {
                        // The title's font size reuses the numeric value of a dimension resource
                        // as sp. A resource that resolves to 22dp therefore gives 22sp text, which
                        // then follows the user's font scale.
                        Text(
                                sheetTitle,
                                style =
                                        textStyle(
                                                color = appColors().textPrimary,
                                                fontSize = dimensionResource(id = R.dimen.dp_22).value.sp,
                                                fontWeight = FontWeight.Bold
                                        ),
                                modifier =
                                        Modifier.padding(start = dimensionResource(id = R.dimen.dp_16))
                                                .weight(0.8f, true)
                        )
                    }
                }
            } else {
                // Title and close button share one row, followed by a divider
                Column(
                        modifier =
                                Modifier.padding(
                                        top = dimensionResource(id = R.dimen.dp_20),
                                        bottom = dimensionResource(id = R.dimen.dp_16)
                                )
                ) {
                    // Here the title and the close icon split the row by weight, 0.8 to 0.1. Of a
                    // 360-wide row, the title gets 320 and the icon gets 40.
                    Row {
                        // This title is styled the same way as the icon branch's title; only its
                        // position beside the close icon differs.
                        Text(
                                sheetTitle,
                                style =
                                        textStyle(
                                                color = appColors().textPrimary,
                                                fontSize = dimensionResource(id = R.dimen.dp_22).value.sp,
                                                fontWeight = FontWeight.Bold
                                        ),
                                modifier =
                                        Modifier.padding(start = dimensionResource(id = R.dimen.dp_16))
                                                .weight(0.8f, true)
                        )
                        // The close icon's small weight keeps it at the right end of the row. A
                        // long title therefore wraps within its share of the width instead of
                        // pushing the icon off screen.
                        Image(
                                imageVector = Icons.Default.Close,
                                contentDescription = "",
                                modifier =
                                        Modifier.padding(end = dimensionResource(id = R.dimen.dp_16))
                                                .weight(0.1f, true)
                                                .clickable { onCloseBtnClick() },
                                colorFilter = ColorFilter.tint(appColors().textPrimary)
                        )
                    }
                    // This divider only appears in the compact header, so there is a line under
                    // the title whenever no icon is shown.
                    Divider(
                            color = appColors().divider,
                            thickness = dimensionResource(id = R.dimen.dp_1)
                    )
                }
            }

            // The message fills the width with 16 padding on every side. Long text wraps inside
            // that box.
            Text(
                    modifier =
                            Modifier.padding(dimensionResource(id = R.dimen.dp_16))
                                    .fillMaxWidth(),
                    text = confirmationMessage,
                    style =
                            TextStyle(
                                    color = appColors().textPrimary,
                                    fontSize = dimensionResource(id = R.dimen.dp_17).value.sp,
                                    fontWeight = FontWeight.Normal
                            )
            )
            // This divider separates the message from the buttons in both header variants.
            Divider(
                    color = appColors().divider,
                    thickness = dimensionResource(id = R.dimen.dp_1)
            )
            // Leaves 16 of space between the divider and the confirm button.
            Spacer(Modifier.size(dimensionResource(id = R.dimen.dp_16)))
            // The confirm button's height is fixed at 48 and then inset horizontally by 18, so the
            // drawn button is narrower than the panel. A null buttonColor falls back to the
            // theme's button background.
            PrimaryButton(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.dp_48))
                                    .padding(horizontal = dimensionResource(id = R.dimen.dp_18)),
                    enabled = true,
                    resource =
                            PrimaryButtonRes(buttonTextRes),
                    colors =
                            ButtonDefaults.buttonColors(
                                    backgroundColor = buttonColor ?: (appColors().buttonBackground)
                            ),
                    textStyle =
                            TextStyle(
                                    color = appColors().buttonText,
                                    fontSize = dimensionResource(id = R.dimen.dp_17).value.sp,
                                    fontWeight = FontWeight.SemiBold
                            ),
                    onClick = { onPositiveBtnClick(true) }
            )

            // Leaves a 10 gap between the confirm button and the cancel button.
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_10)))

            // The cancel button has a transparent background, so only its label shows. The label's
            // Text sets no color, so it takes the textPrimary content color given here.
            TextButton(
                    onClick = onNegativeBtnClick,
                    modifier =
                            Modifier.fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.dp_48))
                                    .padding(horizontal = dimensionResource(id = R.dimen.dp_18)),
                    enabled = true,
                    colors =
                            ButtonDefaults.buttonColors(
                                    contentColor = appColors().textPrimary,
                                    backgroundColor = Color.Transparent,
                                    disabledBackgroundColor = Color.Transparent
                            ),
                    content = {
                        Text(
                                text = negativeBtnTitle,
                                fontSize = dimensionResource(id = R.dimen.dp_17).value.sp,
                                fontWeight = FontWeight.SemiBold
                        )
                    }
            )

            // Leaves 16 of space under the cancel button at the bottom of the panel.
            Spacer(Modifier.size(dimensionResource(id = R.dimen.dp_16)))
        }
    }
}
