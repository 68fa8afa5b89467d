/*
 * Contract for keeping one fingerprint login credential: enrollment and enabled checks, read, save
 * and clear.
 */
package app.auth2

import com.eldenex.core.fingerprint.LoginCred

interface FingerprintCredentialStore {

    fun isEnrolled(): Boolean

    fun isEnabled(): Boolean

    fun getCredential(): LoginCred?

    fun saveCredential(cred: LoginCred)

    fun clear()
}
