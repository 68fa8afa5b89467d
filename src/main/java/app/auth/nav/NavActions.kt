/*
 * Wraps a NavController in lambdas for the sign-in flow: going back, moving from the email step to
 * the password or account-creation screen, and opening fingerprint setup, which also clears the
 * sign-in graph from the back stack.
 */
package app.auth.nav

import androidx.navigation.NavController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import signin.state.SignInMode

class NavActions(private val navController: NavController) {

    val popBack: () -> Unit = {
        navController.popBackStack()
    }

    val signInWithEmail: (isSignIn: Boolean, emailOrUserName: String, authenticationType: SignInMode, showBioMericsOnLaunch: Boolean) -> Unit = { isSignIn: Boolean, emailOrUserName: String, authenticationType: SignInMode, showBioMericsOnLaunch: Boolean ->
        if (isSignIn)
            navController.navigate("sign_in_password/$emailOrUserName/$authenticationType/$showBioMericsOnLaunch")
        else if (!isSignIn)
            navController.navigate("create_uba_account/$emailOrUserName")
    }

    val fingerPrintSetup: (email: String, password: String, showLoggedInScreen: Boolean) -> Unit = { userName: String, password: String, loginCompleted: Boolean ->
        val encodedPassword = URLEncoder.encode(password, StandardCharsets.UTF_8.toString())
            .replace("+", "%20")

        navController.navigate(
            "finger_print_setup/$userName/$encodedPassword/$loginCompleted"
        ) {
            // Popping sign_in and everything above it means back from fingerprint setup cannot
            // return to the sign-in screens.
            popUpTo("sign_in") {
                inclusive = true
            }
        }
    }
}
