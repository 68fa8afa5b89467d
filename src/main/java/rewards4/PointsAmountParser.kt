package rewards4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import uz.j0
import y1.MutableState

/**
 * Turns a selected option label into a point amount and stores it in amountState.
 */
class PointsAmountParser(val amountState: MutableState<Int>) : Lambda<Unit>(1), Function1<String, Unit> {

   public override fun invoke(text: String) {
       // Falls back to 1000 when no option matches
       val amount =  if (text.j0("1000 ", false))
           1000
       else if (text.j0("2000", false))
           2000
       else if (text.j0("3000", false))
           3000
       else if (text.j0("4000", false))
           4000
       else if (text.j0("5000", false))
           5000
       else if (text.j0("6000", false))
           6000
       else if (text.j0("7000", false))
           7000
       else if (text.j0("8000", false))
           8000
       else if (text.j0("9000", false))
           9000
       else if (text.j0("10000", false))
           10000
       else
           1000
       // The state always receives a value, so an unmatched label still overwrites any previous
       // choice.
       amountState.value = amount
   }
}
