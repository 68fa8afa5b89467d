/*
 * Fetches refill details for all scopes from the refill API and folds the result into one response
 * wrapper for linked pharmacy accounts, emitted through an Observable. On success, each linked
 * account becomes a PharmacyLinkedAccount keyed by its position, and each link status entry
 * becomes a PharmacyLinkedAccountDetail. On failure, the wrapper has status ERROR, null data and
 * the throwable's message.
 */
package pharmacy.rx

import app.pharmacy.accounts.PharmacyLinkedAccount
import app.pharmacy.accounts.PharmacyLinkedAccountDetail
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import com.eldenex.entity.response.RAResponseWrapper
import refill.RefillApi
import refill.RefillScope
import io.reactivex.rxjava3.core.Observable

/**
 * pharmacyRepository has no visibility modifier, so it is public; the getPrimaryUserPrescriptions
 * extension reads it through that access.
 */
class RxApiDataManager(val pharmacyRepository: RefillApi) {

    /**
     * The fetch suspends first and the Observable is built from the finished wrapper, so each
     * subscriber gets exactly one item and subscribing starts no further work.
     */
    suspend fun getLinkedAccountDetails(): Observable<RAResponseWrapper<PharmacyLinkedAccountInfo>> {

        val result = pharmacyRepository.fetchRefillDetails(RefillScope.ALL)

        // A null success response still gives a SUCCESS wrapper, holding an empty account map and
        // null details.
        val responseWrapper: RAResponseWrapper<PharmacyLinkedAccountInfo> = result.fold(
            onSuccess = { response ->
                val accountMap = LinkedHashMap<String, PharmacyLinkedAccount>()
                response?.linkedAccounts?.forEachIndexed { index, account ->
                    // Keeps scripts with a non-zero quantity whose status is ready, refillable or sold
                    val scripts = account.scripts?.filter { script ->
                        val quantity = script.quantityDispensed
                        // This is the same rule as the primary-user filter: only a quantity whose
                        // toInt() is 0 drops a script outright, and a null quantity moves on to
                        // the status check, which drops any script without a status.
                        if (quantity != null && quantity.toInt() == 0) {
                            false
                        } else {
                            val status = script.status?.scriptStatus
                            status != null && (status.equals(RxStatus.YOUR_PRESCRIPTION_IS_READY.status, true) ||
                                status.equals(RxStatus.READY_FOR_REFILL.status, true) ||
                                status.equals(RxStatus.REFILLABLE.status, true) ||
                                status.equals(RxStatus.SOLD.status, true))
                        }
                    }?.map { it.toElviVio() }
                    // Keys are the account's index as a string, so three accounts give "0", "1"
                    // and "2", in response order because the map is a LinkedHashMap. Status
                    // becomes "Valid" or an empty string, and the last argument is always false.
                    accountMap[index.toString()] = PharmacyLinkedAccount(
                        firstName = account.firstName,
                        lastName = account.lastName,
                        pharmacyAccountId = account.personId,
                        status = if (account.valid) "Valid" else "",
                        scripts = scripts,
                        false
                    )
                }
                val details = response?.linkStatus?.map { linkedAccountDetail ->
                    PharmacyLinkedAccountDetail(
                        linkId = linkedAccountDetail.linkId.toString(),
                        status = linkedAccountDetail.status,
                        firstName = linkedAccountDetail.firstName,
                        lastName = linkedAccountDetail.lastName,
                        expDate = linkedAccountDetail.expDate,
                        relationship = linkedAccountDetail.relationship
                    )
                }
                val data = PharmacyLinkedAccountInfo(details, accountMap)
                val response = RAResponseWrapper(data, "SUCCESS")
                response
            },
            onFailure = {
                val response = RAResponseWrapper<PharmacyLinkedAccountInfo>(
                    data = null,
                    status = "ERROR",
                    errorMessage = it.message
                )
                response
            }
        )
        // Success and failure are both wrapped here, so a failed fetch reaches subscribers as an
        // ERROR wrapper rather than as onError.
        return Observable.just(responseWrapper)
    }
}
