/*
 * Two session failure states, usable wherever an ApiErrorType is expected.
 */
package session

import app.apierror.ApiErrorType

enum class SessionStatus : ApiErrorType {
    SESSION_EXPIRED, SESSION_INVALID
}
