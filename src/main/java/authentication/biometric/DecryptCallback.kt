/*
 * Runs after a successful biometric prompt. It decrypts the saved ciphertext with the
 * authenticated cipher and hands the UTF-8 text to onDecrypted. Only the listed exceptions become
 * an empty string; any other exception from doFinal escapes invoke.
 */
package authentication.biometric

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import java.nio.charset.Charset
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class DecryptCallback(
    private val onDecrypted: (String?) -> Unit,
    private val wrapper: CiphertextWrapper
) : (BiometricPrompt.AuthenticationResult) -> Unit {

    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        // No cipher gives null; a failed decryption gives an empty string.
        val encryptedPassword = result.cryptoObject?.cipher?.let { cipher ->
            try {
                // A ciphertext made under a different or replaced key fails the GCM tag check.
                // That raises a BadPaddingException subclass and so yields an empty string.
                String(
                    cipher.doFinal(wrapper.ciphertext),
                    Charset.forName("UTF-8")
                )
            } catch (e: BadPaddingException) {
                ""
            } catch (e: IllegalBlockSizeException) {
                ""
            } catch (e: IllegalArgumentException) {
                ""
            } catch (e: KeyPermanentlyInvalidatedException) {
                ""
            } catch (e: IllegalStateException) {
                ""
            } catch (e: IllegalAccessException) {
                ""
            }
        }

        onDecrypted(encryptedPassword)
    }
}
