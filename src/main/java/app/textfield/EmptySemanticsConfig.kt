/*
 * A semantics lambda whose invoke leaves the receiver unchanged, adding nothing.
 */
package app.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsConfig : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        //NOP
    }
}
