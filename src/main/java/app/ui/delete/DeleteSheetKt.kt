/*
 * Builds a modal confirmation sheet for deleting a card: a column of title, divider, message,
 * divider, delete button and cancel row inside a Material ModalBottomSheetLayout. Whether the
 * sheet is shown is governed entirely by the sheetState passed in. The two actions only forward to
 * the onDelete and onCancel lambdas. Neither action hides the sheet here, so a caller that wants
 * it closed must drive that same sheetState itself.
 */
package app.ui.delete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex

import app.helpers.fontSizeResource

import com.eldenex.android.R

import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes

import typography.TextDefaults

import theme.AppTheme

/**
 * Bottom sheet asking the user to confirm deleting a card, with a delete button and a cancel action.
 */
@Composable
fun DeleteSheet(
    sheetState: ModalBottomSheetState = ModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        LocalDensity.current,
    ),
    onDelete: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The layout wraps an empty content slot, so it adds no screen of its own. zIndex(1f) lifts
    // the sheet and its scrim above siblings drawn at the default zIndex of 0. The inner column
    // clips to dp_24 top corners while the sheet shape uses dp_16. The border is given the same
    // contentShape as the clip, so the outline follows the clipped edge.
    ModalBottomSheetLayout(
        sheetContent = {
            val contentShape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_24),
                topEnd = dimensionResource(R.dimen.dp_24),
            )
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(contentShape)
                        .border(
                            BorderStroke(dimensionResource(R.dimen.dp_1), AppTheme.colors.border),
                            contentShape,
                        ),
            ) {
                // Spacer size sets both width and height, but inside the Column only the height
                // counts, acting as the top margin above the title.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_20)))
                // The heading reuses the delete_text string that also labels the button. It is
                // inset from the start edge only.
                Text(
                    text = stringResource(R.string.delete_text),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_34)),
                    style = TextDefaults.textStyle(
                        AppTheme.colors.textPrimary,
                        fontSizeResource(R.dimen.dp_22),
                        FontWeight.SemiBold,
                    ),
                )
                // This gap separates the title from the first divider.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))
                // This divider is inset by dp_18 on both sides, unlike the one after the message,
                // which spans the full sheet width.
                Divider(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_18)),
                    color = AppTheme.colors.divider,
                    thickness = dimensionResource(R.dimen.dp_1),
                )
                // The message is capped at three lines, so longer text is cut off. fillMaxWidth
                // comes after the padding, so the text plus its dp_30 side insets together span
                // the column.
                Text(
                    text = stringResource(R.string.msg_card_delete_confirmation),
                    modifier =
                        Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dp_30),
                                top = dimensionResource(R.dimen.dp_12),
                                end = dimensionResource(R.dimen.dp_30),
                                bottom = dimensionResource(R.dimen.dp_13),
                            )
                            .fillMaxWidth(),
                    maxLines = 3,
                    style =
                        TextDefaults.textStyle(
                            AppTheme.colors.textPrimary,
                            fontSizeResource(R.dimen.dp_17),
                            FontWeight.Normal,
                        ),
                )
                // Without padding, this divider runs edge to edge beneath the message.
                Divider(
                    color = AppTheme.colors.divider,
                    thickness = dimensionResource(R.dimen.dp_1),
                )
                // This gap separates the lower divider from the delete button.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_15)))
                // The height is applied before the padding, so the button keeps its dp_48 height
                // while the horizontal padding insets it from the sheet edges. Its label style is
                // built as a raw TextStyle rather than through TextDefaults. Tapping it calls
                // onDelete directly.
                PrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.dp_48))
                        .padding(horizontal = dimensionResource(R.dimen.dp_18)),
                    true,
                    PrimaryButtonRes(R.string.delete_text),
                    ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
                    TextStyle(
                        color = AppTheme.colors.buttonText,
                        fontSize = fontSizeResource(R.dimen.dp_17),
                        fontWeight = FontWeight.Bold,
                    ),
                    onDelete,
                )
                // In the cancel row below, clickable is placed before padding, so the tap target
                // covers the whole dp_48 row, side insets included.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_10)))
                // Cancel action: a clickable full-width row with centred text
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.dp_48))
                            .clickable(onClick = onCancel)
                            .padding(horizontal = dimensionResource(R.dimen.dp_18)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The cancel label shares the button's size and weight but uses textPrimary on
                    // no background instead of buttonText on buttonBackground.
                    Text(
                        text = stringResource(R.string.cancel),
                        style =
                            TextDefaults.textStyle(
                                AppTheme.colors.textPrimary,
                                fontSizeResource(R.dimen.dp_17),
                                FontWeight.Bold,
                            ),
                    )
                }
                // The bottom margin matches the top spacer, so the content sits evenly inside the
                // sheet.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_20)))
            }
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .zIndex(1f),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        ),
        content = {},
    )
}
