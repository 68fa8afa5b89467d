/*
 * Models authentication progress as loading, success, or a failure carrying its cause.
 */
package app.auth.session

sealed class AuthState {
    object Loading : AuthState()
    object Success : AuthState()
    data class AuthFailed(val throwable: Throwable) : AuthState()
}
