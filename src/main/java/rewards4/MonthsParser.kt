/*
 * Reads a month count from option text into the captured state, testing substrings in a fixed
 * order where the first match wins.
 */
package rewards4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class MonthsParser(val monthState: MutableState<Int>) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(text: String) {
        // Falls back to 6 when no option matches
        var amount =  if (text.contains("6", false))
                6
            else if (text.contains("9", false))
                9
            else
                if (text.contains("12", false))
                    12
                else
                    6
    monthState.value = amount
    }
}
