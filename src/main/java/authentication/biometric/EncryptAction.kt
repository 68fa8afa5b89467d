package authentication.biometric

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.KeyStoreException
import javax.crypto.IllegalBlockSizeException

/**
 * Encrypts the password with the unlocked cipher and stores the result under "ciphertext_wrapper"
 * in "biometric_prefs".
 */
class EncryptAction(
    private val activity: FragmentActivity,
    private val password: String,
    private val onEncrypted: (String) -> Unit
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        /**
         * Create a wrapper class containing the newly encrypted ciphertext and the IV for
         * safely persisting to shared prefs.
         */
        val wrapper: CiphertextWrapper? = result.cryptoObject?.cipher?.let { cipher ->
            try {
                // The key requires user authentication, so doFinal works on this cipher only after
                // the prompt succeeded.
                val ciphertext =
                    cipher.doFinal(password.toByteArray(Charset.forName("UTF-8")))
                // The cipher picked its IV at init; GCM decryption needs that same IV, so it is
                // kept with the ciphertext.
                CiphertextWrapper(ciphertext, cipher.iv)
            } catch (e: KeyPermanentlyInvalidatedException) {
                null
            } catch (e: IllegalBlockSizeException) {
                null
            } catch (e: KeyStoreException) {
                null
            }
        }

        /**
         * If we encrypted the inputted password, persist it in private shared prefs for later use.
         */
        wrapper?.let {
            val json = Gson().toJson(it)
            activity.getSharedPreferences(
                "biometric_prefs",
                Context.MODE_PRIVATE
            )?.edit()?.putString(
                "ciphertext_wrapper",
                json
            )?.apply()
        }

        /**
         * Report the result as the wrapper's string form ("null" if encryption failed).
         */
        onEncrypted(wrapper.toString())
    }
}
