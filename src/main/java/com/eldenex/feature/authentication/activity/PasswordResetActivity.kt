/*
 * Hosts the password reset flow in a sheet. onCreate applies a theme without an action bar, then
 * sets the sheet content to a composable that passes a navigation controller, the activity-scoped
 * view model and a done action built from this activity to PasswordResetRoute.
 */
package com.eldenex.feature.authentication.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.authentication.ui2.AuthPasswordResetBaseActivity
import app.authentication.ui2.ReturnUsernameAction
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel
import passwordreset2.PasswordResetRoute

class PasswordResetActivity : AuthPasswordResetBaseActivity() {

    private val passwordResetViewModel: PasswordResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_AppCompat_NoActionBar)

        setSheetContent {
            PasswordResetScreen()
        }
    }

    @Composable
    private fun PasswordResetScreen() {
        // rememberNavController keeps one controller across recompositions, so the route's back
        // stack is not lost on redraw.
        val navController = rememberNavController()

        PasswordResetRoute(
            navController = navController,
            model = passwordResetViewModel,
            onDone = ReturnUsernameAction(this)
        )
    }
}
