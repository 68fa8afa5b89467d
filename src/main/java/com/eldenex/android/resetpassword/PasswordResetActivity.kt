package com.eldenex.android.resetpassword

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.eldenex.feature.authentication.viewmodel.PasswordResetViewModel
import passwordreset2.PasswordResetRoute
import resetbase.ResetBaseActivity
import app.resetpassword.ResetResultLambda

class PasswordResetActivity : ResetBaseActivity() {
    /**
     * Scoped to this activity, so the view model survives configuration changes while the activity
     * is not finishing.
     */
    private val viewModel: PasswordResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must run its setup before content is set.
        super.onCreate(savedInstanceState)
        setContent {
            passwordResetContent()
        }
    }

    @Composable
    fun passwordResetContent() {
        // The navigation controller is remembered across recompositions.
        PasswordResetRoute(
            rememberNavController(),
            viewModel,
            ResetResultLambda(this)
        )
    }
}
