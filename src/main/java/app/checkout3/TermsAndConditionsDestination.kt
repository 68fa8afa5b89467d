/*
 * Renders TermsAndConditionsScreen for the terms_and_conditions route, as a singleton needing no
 * nav actions or arguments.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import app.checkout3.TermsAndConditionsScreen

internal object TermsAndConditionsDestination {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        TermsAndConditionsScreen()
    }

}
