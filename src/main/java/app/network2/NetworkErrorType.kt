/*
 * Lists the network failure kinds, usable wherever an ApiErrorType is expected.
 */
package app.network2

import app.apierror.ApiErrorType

enum class NetworkErrorType : ApiErrorType {
    FAILURE, NO_DATA, NO_NETWORK
}
