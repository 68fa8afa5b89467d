package app.textfield

import q3.c0_2

/**
 * Applies no semantics properties; used where a configuration lambda is required.
 */
object EmptySemanticsConfig : (c0_2) -> Unit {

    override fun invoke(receiver: c0_2) {
        //NOP
    }
}
