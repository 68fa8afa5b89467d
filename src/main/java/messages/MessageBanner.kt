package messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import common.MessageType
import theme.AppTheme

/** An inline banner showing [message], coloured by its [type]. */
@Composable
fun MessageBanner(
    modifier: Modifier = Modifier,
    type: MessageType,
    message: String,
) {
    val background = when (type) {
        MessageType.ERROR -> AppTheme.colors.error
    }
    Text(
        text = message,
        color = Color.White,
        modifier = modifier
            .background(background)
            .padding(12.dp),
    )
}
