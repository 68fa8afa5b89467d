/*
 * Renders caller-supplied text as a 16 sp centered line inside a full-width row, tagged
 * assuranceSubHeader for UI tests.
 */
package app.assurance

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun SubHeaderText(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = g1.c_2.e,
        verticalAlignment = l2.b_2.a_2.j,
    ) {
        // This matches the title's layout, color and font family but uses a different weight and a
        // smaller size, so it sits under the title as its subtitle.
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(l2.b_2.a_2.e).testTag("assuranceSubHeader"),
            style = TextStyle(
                color = s2.e0_2.f,
                fontSize = 16.sp,
                fontWeight = x3.o_2.E,
                fontFamily = x3.e_2.z,
                textAlign = TextAlign.Center
            )
        )
    }
}
