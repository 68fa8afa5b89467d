/*
 * Configures the CUSTOMER_EMAIL navigation argument as a nullable string, so edit_payment accepts
 * a null email.
 */
package app.checkout3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object CustomerEmailArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }

}
