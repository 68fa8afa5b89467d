/*
 * Keeps a password behind biometric authentication, using an AES-GCM key held in the Android
 * keystore. To encrypt, it deletes any key under the configured name, generates a fresh key that
 * requires user authentication, starts a cipher and shows the prompt; EncryptAction then saves the
 * ciphertext and IV as JSON under "ciphertext_wrapper". To decrypt, it reads that JSON back,
 * starts a decrypting cipher with the saved IV and the existing key, and shows the prompt;
 * DecryptCallback finishes the work. All settings live in the private preferences file
 * "biometric_prefs".
 */
package authentication.biometric

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.google.gson.Gson
import com.eldenex.android.R
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object BiometricHelper {

    fun isBiometricAvailable(context: Context) : Boolean {
        val biomManager = BiometricManager.from(context)
        // True only when a strong biometric can be used right now; any other status, such as no
        // hardware or nothing enrolled, gives false.
        return biomManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Saves the choice under "use_biometric"; apply() writes to disk later, but a read in the same
     * process sees the new value at once.
     */
    fun setBiometricEnabled(fragmentActivity: AppCompatActivity, enabled: Boolean) {
        fragmentActivity.getSharedPreferences(
            "biometric_prefs",
            Context.MODE_PRIVATE
        )?.edit()
            ?.putBoolean(
                "use_biometric",
                enabled
            )
            ?.apply()
    }

    /**
     * Stores false under "first_time-biometric_set_up", so a stored false means setup is done.
     */
    fun markFirstTimeSetUpDone(fragmentActivity: AppCompatActivity) {
        val prefs = fragmentActivity.getSharedPreferences(
                "biometric_prefs",
                Context.MODE_PRIVATE
            )
        prefs?.edit()
            ?.putBoolean(
                "first_time-biometric_set_up",
                false
            )
            ?.apply()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun authenticateAndDecrypt(
        fragmentActivity: AppCompatActivity,
        brandName: String,
        onDecrypted: (String?) -> Unit
    ) {
        /**
         * Get the string-formatted CiphertextWrapper (which contains the IV and
         * encrypted ciphertext) representation from the previous encryption.
         */
        val sharedPrefs =
                fragmentActivity.getSharedPreferences(
                    "biometric_prefs",
                    Context.MODE_PRIVATE)
        val json: String? = sharedPrefs?.getString("ciphertext_wrapper", "")
        // A missing entry gives the empty default, and Gson returns null for empty input. The let
        // below then does nothing, and onDecrypted is never called.
        val ciphertextWrapper = Gson().fromJson(json, CiphertextWrapper::class.java)

        // A wrapper whose IV is null also ends here silently, with no callback.
        ciphertextWrapper?.let { wrapper ->
            wrapper.initializationVector?.let { iv ->
                val keyName = fragmentActivity.getString(R.string.secret_key_name)
                // The transformation must match the key's generation settings: GCM block mode and
                // no padding.
                val cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/" +
                            KeyProperties.BLOCK_MODE_GCM + "/" +
                            KeyProperties.ENCRYPTION_PADDING_NONE
                )
                // If no key exists under the name, getOrCreateSecretKey generates a new one here.
                // That key cannot decrypt the saved ciphertext, so the prompt's success ends in an
                // empty string. If init throws, the key is deleted so the next encryption starts
                // fresh, and the exception still reaches the caller.
                try {
                    // 128 is the GCM tag length in bits; the IV must be the one saved at
                    // encryption time.
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        getOrCreateSecretKey(keyName, false),
                        GCMParameterSpec(128, iv)
                    )
                } catch (e: Exception) {
                    deleteKey(keyName)
                    throw e
                }

                // DecryptCallback keeps the wrapper so it can decrypt the ciphertext once the
                // prompt hands back the authenticated cipher.
                val biometricPrompt = createBiometricPrompt(fragmentActivity, DecryptCallback(onDecrypted, wrapper))
                val promptInfo = buildPromptInfo(fragmentActivity, brandName)

                // Results come back only through the prompt, so when authenticate throws
                // IllegalStateException the caller never hears back.
                try {
                    biometricPrompt.authenticate(
                        promptInfo,
                        BiometricPrompt.CryptoObject(cipher)
                    )
                } catch (exc: IllegalStateException) {
                    // The prompt could not be shown; the error is ignored.
                    exc.toString()
                }
            }
        }
    }

    fun authenticateAndEncrypt(
        fragmentActivity: AppCompatActivity,
        brandName: String,
        password: String,
        onEncrypted: (String) -> Unit
    ) {
        // EncryptAction holds the activity and the password until the prompt succeeds; then it
        // encrypts, stores the JSON and reports.
        val biometricPrompt = createBiometricPrompt(fragmentActivity, EncryptAction(fragmentActivity, password, onEncrypted))

        /**
         * A key is generated on the fly for each biometric prompt before showing the prompt itself,
         * replacing any existing key with the same name.
         */
        val keyName = fragmentActivity.getString(R.string.secret_key_name)
        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_GCM + "/" +
                    KeyProperties.ENCRYPTION_PADDING_NONE
        )
        try {
            // Removing the old key means a ciphertext saved earlier can no longer be decrypted,
            // until EncryptAction overwrites it with a new one.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            if (keyStore.containsAlias(keyName)) {
                deleteKey(keyName)
            }
            // No IV is passed: in encrypt mode the keystore cipher picks a random IV, which
            // EncryptAction reads from cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName, true))
        } catch (e: Exception) {
            deleteKey(keyName)
            throw e
        }

        val promptInfo = buildPromptInfo(fragmentActivity, brandName)

        try {
            biometricPrompt.authenticate(
                promptInfo,
                BiometricPrompt.CryptoObject(cipher)
            )
        } catch (exc: IllegalStateException) {
            // The prompt could not be shown; the error is ignored.
            exc.toString()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun createBiometricPrompt(
        activity: AppCompatActivity,
        callback: (BiometricPrompt.AuthenticationResult) -> Unit
    ) : BiometricPrompt {
        // Only a successful authentication reaches callback; the prompt is tied to the activity's
        // lifecycle.
        val authCallback = BiometricAuthCallback(callback)
        return BiometricPrompt(activity, authCallback)
    }

    fun buildPromptInfo(
        activity: AppCompatActivity,
        title: String
    ) : BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.apply {
            // The same title text fills both the title and the description formats.
            setTitle(activity.getString(R.string.prompt_info_title, title))
            setDescription(activity.getString(R.string.prompt_info_description, title))
            // No extra confirm tap is asked for after a passive biometric such as face.
            setConfirmationRequired(false)
            // A negative button is required when device credentials are not allowed. Tapping it
            // ends the prompt with an error, which BiometricAuthCallback ignores.
            setNegativeButtonText(activity.getString(R.string.prompt_info_use_app_password))
        }
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getOrCreateSecretKey(keyName: String, isCreating: Boolean): SecretKey {
        // If SecretKey was previously created for that keyName, then grab and return it.
        if (!isCreating) {
            // The stored key is returned only when isCreating is false and the alias exists; if
            // that alias holds a non-secret entry, the cast throws.
            val keyStore = KeyStore.getInstance(
                "AndroidKeyStore"
            ).apply {
                load(
                    null
                )
            }
            keyStore.getKey(keyName, null)?.let { return it as SecretKey }
        }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT
        )
        paramsBuilder.apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            // 256-bit AES. Requiring user authentication with no validity period means each use of
            // the key needs a fresh biometric check through a CryptoObject.
            setKeySize(256)
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        keyGenerator.init(keyGenParams)
        // generateKey stores the key in the keystore under keyName and replaces any entry already
        // there.
        return keyGenerator.generateKey()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun deleteKey(keyName: String) {
        // Keystore failures are printed and swallowed, so callers inside catch blocks go on to
        // rethrow their own exception.
        try {
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(keyName)
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }
}
