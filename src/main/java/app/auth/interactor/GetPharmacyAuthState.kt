package app.auth.interactor

import account.auth.LinkedAccountDetails
import app.remote.CartRemoteSource
import core.usecase.Mapper
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the repository's flow of linked family accounts directly, without mapping or caching.
 */
class GetPharmacyAuthState(private val pharmacyAuthRepository: CartRemoteSource) :
    Mapper<Unit, Flow<LinkedAccountDetails>> {

    override fun map(params: Unit): Flow<LinkedAccountDetails> {
        return pharmacyAuthRepository.getCartFlow()
    }
}
