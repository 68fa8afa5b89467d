package app.repository

import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Single

/**
 * Delink and linked-account lookups return an Rx Single, while notification status is a
 * suspending call returning Result.
 */
interface RxLinkedAccountsRepository {
    fun deLinkAccount(personId: Int, serviceToken: String): Single<RAResponseWrapper<Any>>
    suspend fun submitNotificationDisplayedStatus(serviceToken: String, notificationIds: List<String>): Result<Unit>
    fun getPharmacyLinkedAccountDetails(serviceToken: String, toggleACR: Boolean): Single<RAResponseWrapper<PharmacyLinkedAccountInfo>>
}
