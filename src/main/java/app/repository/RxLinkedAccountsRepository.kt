package app.repository

import tx.PermissionRequest

/**
 * Delink and linked-account lookups return a PermissionRequest, while notification status is a
 * suspending call returning Result.
 */
interface RxLinkedAccountsRepository {
    fun deLinkAccount(personId: Int, serviceToken: String): PermissionRequest
    suspend fun submitNotificationDisplayedStatus(serviceToken: String, notificationIds: List<String>): Result<Unit>
    fun getPharmacyLinkedAccountDetails(serviceToken: String, toggleACR: Boolean): PermissionRequest
}
