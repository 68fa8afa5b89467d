/*
 * Declares a string argument whose default is the constructor value; the labelled this tells that
 * property apart from the builder's own defaultValue.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class CongratulationTitleNavArg(private val defaultValue: String) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            defaultValue = this@CongratulationTitleNavArg.defaultValue
        }
    }
}
