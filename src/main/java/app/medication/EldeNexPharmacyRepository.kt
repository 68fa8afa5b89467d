/*
 * Sends medication consent enroll and unenroll requests and fetches prescription details for the
 * current session, turning the response into an RxApiResult. Both network methods run on
 * Dispatchers.IO inside call and take their casToken from AppSessionManager.withSession. Each
 * successful details fetch is also pushed into a replaying shared flow, so observers of
 * observeEnrollment see the latest result even if they subscribe later.
 */
package app.medication

import app.analytics.bridge.AnalyticsEventForwarder
import app.network2.call
import app.pharmacy.AcrConsent
import app.pharmacy.AcrRequest
import app.pharmacy.PharmacyRxApiRequest
import app.pharmacy2.LinkStatus
import app.pharmacy2.LinkedAccount
import app.pharmacy2.RxApiResult
import app.remote.AppSessionManager
import com.eldenex.feature.pharmacy.data.rest.PharmacyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import refill.RefillApi
import refill.RefillScope

internal class EldeNexPharmacyRepository(
    private val transactionRunner: AppSessionManager,
    private val pharmacyService: PharmacyService,
    analyticsEventForwarder: AnalyticsEventForwarder
) : RefillApi {

    /**
     * replay = 1 holds only the last fetched result; it is written only by fetchRefillDetails.
     */
    val events = MutableSharedFlow<RxApiResult>(replay = 1)

    /**
     * A new map is built for every request, and LinkedHashMap keeps the two headers in insertion
     * order.
     */
    private fun buildHeaders(): LinkedHashMap<String, String> =
        LinkedHashMap<String, String>().apply {
            put("x-operator-id", "YOUR_OPERATOR_ID")
            put("x-source-id", "APP")
        }

    /**
     * Each branch sends one AcrConsent that pairs the gcn with unitsPerDay, and returns the
     * response status. The status is force-unwrapped, so a response without one throws inside the
     * session block.
     */
    override suspend fun submitEnrollment(
        customerNumber: String,
        eId: String,
        action: String,
        gcnNumber: String,
        unitsPerDay: Int
    ): Result<String> = call(Dispatchers.IO) {
        val eid = eId
        val gcn = gcnNumber
        val statusCode = unitsPerDay
        transactionRunner.withSession { session ->
            when {
                // An empty customer number is checked first, so when both identifiers are empty
                // this branch wins. For example, customerNumber "" and eId "" sends a request with
                // only the empty eid.
                customerNumber.isEmpty() -> {
                    val acrRequest = AcrRequest(
                        eid = eid,
                        serviceToken = session.casToken,
                        action = action,
                        listOfGcnNos = gcn,
                        acrConsent = arrayListOf(AcrConsent(gcn, statusCode)),
                    )
                    val acrResponse = pharmacyService.enrollUnEnrollACRStatus(buildHeaders(), acrRequest)
                    acrResponse.status!!
                }

                // Reached only with a non-empty customer number, so this request identifies the
                // customer by number alone.
                eid.isEmpty() -> {
                    val acrRequest = AcrRequest(
                        customerNumber = customerNumber,
                        serviceToken = session.casToken,
                        action = action,
                        listOfGcnNos = gcn,
                        acrConsent = arrayListOf(AcrConsent(gcn, statusCode)),
                    )
                    val acrResponse = pharmacyService.enrollUnEnrollACRStatus(buildHeaders(), acrRequest)
                    acrResponse.status!!
                }

                else -> {
                    // Both identifiers are present, so the request carries both.
                    val acrRequest = AcrRequest(
                        customerNumber = customerNumber,
                        eid = eid,
                        serviceToken = session.casToken,
                        action = action,
                        listOfGcnNos = gcn,
                        acrConsent = arrayListOf(AcrConsent(gcn, statusCode)),)
                    val acrResponse = pharmacyService.enrollUnEnrollACRStatus(
                        buildHeaders(),
                        acrRequest,)
                    acrResponse.status!!
                }
            }
        }
    }

    /**
     * The scope's value is sent as scriptWorkflowState. A missing payload throws through !!, and
     * no event is emitted in that case.
     */
    override suspend fun fetchRefillDetails(customerNumber: RefillScope): Result<RxApiResult> =
        call(Dispatchers.IO) {
            transactionRunner.withSession { session ->
                pharmacyService.pharmacyRxApi(
                    PharmacyRxApiRequest(
                        serviceToken = session.casToken,
                        scriptWorkflowState = customerNumber.value
                    ))
                    .payload!!
                    .run {
                        // scripts, linkStatus and linkedAccounts stay null when the payload lacks
                        // them, but each linked account's scripts fall back to an empty list. The
                        // result is emitted with tryEmit before it is returned.
                        RxApiResult(
                            customerId = customerId,
                            lastName = lastName,
                            firstName = firstName,
                            customerCourtesyRefillindicator = customerCourtesyRefillIndicator,
                            primaryPhoneNumber = primaryPhoneNumber,
                            scripts = scripts?.map { it.map() },
                            linkedAccountExists = linkedAccountExists,
                            numberOfLinkedAccounts = numberOfLinkedAccounts,
                            linkStatus = linkStatus?.map { LinkStatus(it.linkId, it.status, it.firstName, it.lastName, it.contactType, it.contactInfo, it.expDate) },
                            linkedAccounts = linkedAccounts?.map {
                                LinkedAccount(
                                    customerId = it.customerId,
                                    lastName = it.lastName,
                                    firstName = it.firstName,
                                    customerCourtesyRefillindicator = it.customerCourtesyRefillindicator,
                                    scripts = it.scripts?.map { it.map() } ?: emptyList(),
                                    valid = it.valid,
                                    personId = it.personId,
                                )}
                        ).also { events.tryEmit(it) }
                    }
            }
        }

    /**
     * Returns the same mutable flow that fetchRefillDetails writes to, so a caller could also emit
     * into it.
     */
    override fun observeEnrollment(): MutableSharedFlow<RxApiResult> = events
}
