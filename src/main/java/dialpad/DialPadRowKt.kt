/*
 * Renders one horizontal row of dial-pad keys. Each string in contents becomes one equal-width
 * square DigitButton that shows the string as its label. Tapping a key passes that same string up
 * as PinAction.NumberAction, so the label the user sees is exactly the value reported.
 */
package dialpad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import fonts.Inter
import app.pairing.PinAction
import s2.e0_2
import theme.DefaultArrangement

@Composable
internal fun DialPadRow(contents: List<String>, onClick: (PinAction) -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("dialPadRow"),
        horizontalArrangement = Arrangement.spacedBy(DefaultArrangement.rowSpacing)
    ) {
        // Every key gets weight 1 and aspect ratio 1, so three entries split the row width (after
        // spacing) into three equal squares. An empty list draws an empty row.
        contents.forEach { content ->

            DigitButton(
                modifier = Modifier
                    .aspectRatio(1F)
                    .weight(1F),
                content = {
                    Text(
                        modifier = Modifier
                            .testTag("dialPadNumericButton"),
                        text = content,
                        color = e0_2.f,
                        fontSize = 28.sp,
                        fontFamily = Inter
                    )
                },
                color = e0_2.f,
                onClick = { onClick(PinAction.NumberAction(content)) }
            )
        }
    }

}
