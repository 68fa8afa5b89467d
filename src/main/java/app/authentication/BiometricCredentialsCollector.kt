/*
 * Cold flow that emits cartState once on each collection if biometricCredentialsFlow is currently
 * empty, and otherwise completes empty.
 */
package app.authentication

import account.auth.BiometricCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal val EldeNexAuthenticationRepository.biometricCredentials: Flow<BiometricCredentials>
    get() = flow {
        if (biometricCredentialsFlow.value.isEmpty()) {
            emit(cartState)
        }
    }
