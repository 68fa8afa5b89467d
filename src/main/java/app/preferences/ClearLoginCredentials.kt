/*
 * Clears the stored login session through the preference manager's authentication repository.
 */
package app.preferences

class ClearLoginCredentials(private val manager: PreferenceManager) {
    fun clear() = manager.authenticationRepository.clearSession()
}
