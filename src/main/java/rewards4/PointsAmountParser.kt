/*
 * Maps option text to a points amount in the captured state, checking substrings from 1000 up to
 * 10000 in order and keeping the first match.
 */
package rewards4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class PointsAmountParser(val amountState: MutableState<Int>) : Lambda<Unit>(1), Function1<String, Unit> {

   public override fun invoke(text: String) {
       // Falls back to 1000 when no option matches
       val amount =  if (text.contains("1000 ", false))
           1000
       else if (text.contains("2000", false))
           2000
       else if (text.contains("3000", false))
           3000
       else if (text.contains("4000", false))
           4000
       else if (text.contains("5000", false))
           5000
       else if (text.contains("6000", false))
           6000
       else if (text.contains("7000", false))
           7000
       else if (text.contains("8000", false))
           8000
       else if (text.contains("9000", false))
           9000
       else if (text.contains("10000", false))
           10000
       else
           1000
       amountState.value = amount
   }
}
