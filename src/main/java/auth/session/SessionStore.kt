/*
 * Declares a suspending token fetch plus remember-me, token saving and clearing.
 */
package auth.session

interface SessionStore {
    suspend fun fetchToken(): String?
    fun setRememberMe(localJwt: Boolean)
    fun saveToken(jwt: String?)
    fun clear()
}
