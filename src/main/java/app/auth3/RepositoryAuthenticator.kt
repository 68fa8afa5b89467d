package app.auth3

import app.remote.AppSessionManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The session manager is held but never read, since authenticate always returns null.
 */
class RepositoryAuthenticator(
    private val authenticationRepository: AppSessionManager
) : Authenticator {

    // Never supplies a retry request, so an auth challenge is passed through unchanged.
    override fun authenticate(route: Route?, response: Response): Request? {
        // Null tells OkHttp to give up and return the challenge response.
        return null
    }
}
