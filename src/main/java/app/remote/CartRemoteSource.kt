package app.remote

import account.auth.LinkedAccountDetails
import app.auth.interactor.LinkResult
import kotlinx.coroutines.flow.Flow

interface CartRemoteSource {
    /**
     * Hands the details of the account just linked to whoever listens on the flow.
     */
    fun setCartListener(details: LinkedAccountDetails)

    /**
     * The details of each family member linked, as they come in.
     */
    fun getCartFlow():Flow<LinkedAccountDetails>

    /**
     * The prescription-label fields (dateFilled, scriptNumber, zipCode) are left null when the
     * member is linked with patient information only.
     */
    suspend fun linkAdultAccount(
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?,
        dateFilled: String?,
        scriptNumber: String?,
        zipCode: String?
    ): Result<Unit>

    suspend fun linkMinorAccount(
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?,
        dateFilled: String?,
        scriptNumber: String?,
        zipCode: String?
    ): Result<LinkResult>
}
