/*
 * Shows a biometric prompt on the hosting activity each time the observed lifecycle resumes, but
 * only while the use_biometric flag in biometric_prefs is true. The prompt's callback passes the
 * outcome to the view model and onSuccess.
 */
package com.eldenex.feature.authentication.compose.authentication

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import biometric.showBiometricPrompt
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel
import common.findActivity

internal class FingerprintSetupScreenFingerprintSetupScreenObserverClosure1x1(
    private val context: Context,
    private val title: String,
    private val viewModel: FingerPrintSetupViewModel,
    private val onSuccess: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This runs on every ON_RESUME, not just the first one, so returning to the screen shows
        // the prompt again for as long as the flag stays on.
        if (event == Lifecycle.Event.ON_RESUME) {
            val sharedPreferences =
                context.findActivity().getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
            // Comparing with == true turns a null preferences result into false, so a missing
            // store is treated as biometrics turned off.
            val useBiometrics = sharedPreferences?.getBoolean("use_biometric", false) == true
            // show the prompt only when biometric login is enabled
            if (useBiometrics) {
                // The subtitle is read from the view model at the moment the prompt is shown, not
                // when the observer is created.
                showBiometricPrompt(
                    context.findActivity(), title, viewModel.subtitle, FingerprintPromptCallback(
                        viewModel, onSuccess
                    )
                )
            }
        }
    }
}
