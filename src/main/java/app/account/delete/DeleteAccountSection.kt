/*
 * Lays out the delete-account screen as a vertical column with a bold heading, a header that names
 * the brand, an italic paragraph whose middle part is a tappable privacy notice, and a full-width
 * delete button. Nothing is acted on here. A tap on the notice goes to onLinkClick and a tap on
 * the button goes to onDelete, so the caller decides what happens next. Sizes come from dimension
 * resources and colours from AppTheme.colors.
 */
package app.account.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import app.helpers.fontSizeResource

import theme.AppTheme

import typography.TextDefaults.textStyle
import app.ui2.Brand

/**
 * Both callbacks default to doing nothing, so the section can be shown without wiring either one.
 */
@Composable
fun DeleteAccount(
    onDelete: () -> Unit = {},
    onLinkClick: () -> Unit = {},
) {

    // Padding is set on the start, top and end only, so content can run to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(com.eldenex.android.R.dimen.dp_22),
                top = dimensionResource(com.eldenex.android.R.dimen.dp_27),
                end = dimensionResource(com.eldenex.android.R.dimen.dp_22)
            ),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(com.eldenex.android.R.string.you_are_in_control),
            fontWeight = FontWeight.Bold,
            style = textStyle(
                color = AppTheme.colors.primary,
                fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_16),
                fontWeight = FontWeight.Bold,
            ),
        )

        // The brand name is passed as a format argument, so the delete_account_header string must
        // contain a placeholder for it.
        Text(
            text = stringResource(
                com.eldenex.android.R.string.delete_account_header,
                stringResource(com.eldenex.android.R.string.brand_name)
            ),
            modifier = Modifier
                .padding(top = dimensionResource(com.eldenex.android.R.dimen.dp_12)),
            style = textStyle(
                color = AppTheme.colors.primary,
                fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_16),
                fontWeight = FontWeight.Normal,
            ),
        )

        // The three parts are appended back to back with no separators, so any spacing between
        // them must be inside the string resources.
        val annotatedString = buildAnnotatedString {

            withStyle(
                style = SpanStyle(
                    color = AppTheme.colors.primary,
                    fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_14),
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                )
            ) {
                append(
                    stringResource(
                        com.eldenex.android.R.string.delete_account_sub_header,
                    )
                )
            }
            // Tags the notice text so a click on it can be recognised
            pushStringAnnotation("URL", Brand.Urls().patientPrivacyPolicy)
            // Unlike the spans around it, this span sets no fontSize, so it takes the size from
            // the ClickableText's default style.
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.link,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                )
            ) {
                append(
                    stringResource(
                        com.eldenex.android.R.string.notice_privacy_practice,
                    )
                )
            }
            // Closes the URL annotation. Without this call the tag would stay open to the end of
            // the string, and the content text after it would also trigger onLinkClick.
            pop()

            withStyle(
                SpanStyle(
                    color = AppTheme.colors.primary,
                    fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_14),
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                )
            ) {
                append(
                    stringResource(
                        com.eldenex.android.R.string.delete_account_content,
                        stringResource(com.eldenex.android.R.string.brand_name)
                    )
                )
            }

        }

        // getStringAnnotations with start and end both equal to the tapped offset returns only
        // annotations that cover that character. For example, with a 20-character sub-header and a
        // 15-character notice, offsets 20 to 34 match, and any other offset gives an empty list
        // and does nothing.
        ClickableText(text = annotatedString,
            modifier = Modifier.padding(top = dimensionResource(com.eldenex.android.R.dimen.dp_10)),
            onClick = { offset ->
                annotatedString.getStringAnnotations("URL", offset, offset)
                    .lastOrNull()?.let {
                    // The annotation's value is not passed on; only whether one was found matters,
                    // so the caller must know where the link leads.
                    onLinkClick()
                }
            })

        // onDelete runs on every tap with no confirmation step in this composable. The clip comes
        // after height, so the rounded corners are cut from the sized button before it stretches
        // to full width.
        Button(
            onClick = { onDelete() },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(com.eldenex.android.R.dimen.dp_38))
                .height(dimensionResource(com.eldenex.android.R.dimen.dp_44))
                .clip(RoundedCornerShape(dimensionResource(com.eldenex.android.R.dimen.dp_100)))
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
        )
        {
            Text(
                text = stringResource(
                    id = com.eldenex.android.R.string.delete_my_account,
                ),
            )
        }
    }

}
