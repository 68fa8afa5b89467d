/*
 * Implements RxLinkedAccountsRepository on top of RAMobileServices. The delink and linked-account
 * lookups return the service's Single directly, without adding threading or mapping. The
 * notification status call runs on Dispatchers.IO through call, and it keeps only whether the call
 * succeeded, as a Result<Unit>.
 */
package app.repository

import com.eldenex.entity.request.NotificationDisplayedRequest
import com.eldenex.entity.request.TDeLinkAccountRequest
import com.eldenex.logic.rest.service.RAMobileServices
import app.network2.call
import kotlinx.coroutines.Dispatchers
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Single

class RxLinkedAccountsRepositoryImpl(private val service: RAMobileServices) : RxLinkedAccountsRepository {

    override fun deLinkAccount(personId: Int, serviceToken: String): Single<RAResponseWrapper<Any>> {
        // The request is filled with apply, setting the token and person id as mutable fields.
        val request = TDeLinkAccountRequest().apply {
            this.serviceToken = serviceToken
            this.personId = personId
        }
        return service.deLinkAccountObservable(request)
    }

    override suspend fun submitNotificationDisplayedStatus(serviceToken: String, notificationIds: List<String>): Result<Unit> {
        return call(Dispatchers.IO) {
            service.submitNotificationDisplayedStatus(NotificationDisplayedRequest(notificationIds, serviceToken))
            // Returning Unit discards the service response, so the block's type matches the
            // Result<Unit> in the signature.
            Unit
        }
    }

    override fun getPharmacyLinkedAccountDetails(serviceToken: String, toggleACR: Boolean): Single<RAResponseWrapper<PharmacyLinkedAccountInfo>> {
        // toggleACR picks the endpoint: true calls the ACR variant with the literal "3", and false
        // calls the plain endpoint with linkAccountFlow ("2").
        return if (toggleACR) {
            service.getPharmacyLinkedAccountDetailsWithACR(serviceToken, "3")
        } else {
            service.getPharmacyLinkedAccountDetails(serviceToken, linkAccountFlow)
        }
    }

    companion object {
        /**
         * Only the non-ACR branch uses this constant; the ACR branch passes its own literal value.
         */
        private const val linkAccountFlow = "2"
    }
}
