/*
 * Opens the congratulation screen, popping sign_in_options and everything above it from the back
 * stack.
 */
package app.auth.navigation

import androidx.navigation.NavController

class NavigateToCongratulation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("congratulation_screen", SignInOptionsNavBuilder)
    }


}
