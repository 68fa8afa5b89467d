/*
 * Adapts a plain function to the biometric prompt's callback. Only a successful authentication is
 * passed on, with its result; errors and failed attempts are dropped without any action.
 */
package authentication.biometric

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val callback: (BiometricPrompt.AuthenticationResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            /* Unused */
        }

        override fun onAuthenticationFailed() {
            /* Unused */
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            callback(result)
        }
    }
