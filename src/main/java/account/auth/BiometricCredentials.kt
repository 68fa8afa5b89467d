/*
 * Holds a username and password together with three login flags. Comparing, hashing and printing
 * all use all five values, so instances with equal fields act as the same key in sets and maps.
 */
package account.auth

class BiometricCredentials(
    val username: String,
    val password: String,
    val isBiometricEnabled: Boolean = false,
    var isKeepMeLoggedIn: Boolean = true,
    val useBiometricCheckEnabled: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricCredentials) return false

        if (username != other.username) return false
        if (password != other.password) return false
        if (isBiometricEnabled != other.isBiometricEnabled) return false
        if (isKeepMeLoggedIn != other.isKeepMeLoggedIn) return false
        return useBiometricCheckEnabled == other.useBiometricCheckEnabled
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + isBiometricEnabled.hashCode()
        result = 31 * result + isKeepMeLoggedIn.hashCode()
        result = 31 * result + useBiometricCheckEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiometricCredentials(username=$username, password=$password, isBiometricEnabled=$isBiometricEnabled, isKeepMeLoggedIn=$isKeepMeLoggedIn, useBiometricCheckEnabled=$useBiometricCheckEnabled)"
    }
}
