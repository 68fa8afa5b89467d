package app.verification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.AppTheme
import typography.TextDefaults

/*
 * Source form of the lowered VoiceCallContent in VoiceCallContent.kt: same layout, strings,
 * resources and callbacks.
 */

/**
 * Shows the voice call icon, title, subtitle and a tappable "call again" link that runs onRetry.
 */
@Composable
fun VoiceCallContent(onRetry: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_40)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_voice_call),
            contentDescription = stringResource(R.string.voice_call_icon_description)
        )
        Text(
            text = stringResource(R.string.voice_call_title, stringResource(R.string.voice_call_name)),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_32)),
            style = TextDefaults.textStyle(
                fontSize = fontSizeResource(R.dimen.dp_18),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = stringResource(R.string.voice_call_sub_title),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
            style = TextDefaults.textStyle(
                fontSize = fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
        val promptSize = fontSizeResource(R.dimen.dp_14)
        val promptColor = AppTheme.colors.secondaryText
        val linkColor = AppTheme.colors.link
        val didNotReceive = stringResource(R.string.did_not_receive_call)
        val callAgain = stringResource(R.string.call_again)
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = promptColor, fontSize = promptSize, fontWeight = FontWeight.Normal)) {
                append(didNotReceive)
            }
            append(" ")
            // The tagged span is the clickable "call again" part.
            pushStringAnnotation("TAG_CALL_AGAIN", "")
            withStyle(SpanStyle(color = linkColor, fontSize = promptSize, fontWeight = FontWeight.Normal)) {
                append(callAgain)
            }
        }
        ClickableText(
            text = text,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_24)),
            style = TextStyle(textAlign = TextAlign.Center),
            onClick = { offset ->
                if (text.getStringAnnotations("TAG_CALL_AGAIN", offset, offset).firstOrNull() != null) {
                    onRetry()
                }
            }
        )
    }
}
