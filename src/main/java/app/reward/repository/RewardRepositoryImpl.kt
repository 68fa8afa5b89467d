/*
 * Fetches points and reward transaction histories from the remote reward service and maps each
 * response into domain models. Each method sends its request inside the session manager's
 * withSessionAsync block, which supplies the session's casToken. The whole call runs inside
 * call(Dispatchers.IO) and comes back as a Result. Two of the methods use recoverCatching to turn
 * certain server error codes, or a missing connection, into an empty history; all other errors
 * stay failures. The two private extensions at the end decide which failures those recoveries
 * match.
 */
package app.reward.repository

import app.apierror.ApiException
import app.network2.NetworkErrorType
import app.network2.call
import app.remote.AppSessionManager
import app.reward.history.AscendingKeyComparator
import app.reward.history.DescendingKeyComparator
import app.reward.history.ReverseKeyComparator
import app.reward.history.toFilterData
import app.reward.repository2.RewardHistoryRepository
import com.eldenex.feature.reward.data.rest.RewardService
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter
import coupons.PointsTransactionHistoryDetailsRequest
import coupons.PointsTransactionHistoryRequest
import coupons.RewardSummaryRequest
import rewards.history.PointsTransactionHistory
import rewards.history.PointsTransactionHistoryDetails
import rewards.history.RewardTransaction
import rewards.history.RewardTransactionHistory
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class RewardRepositoryImpl constructor(
    private val runner: AppSessionManager,
    private val rewardService: RewardService,
) : RewardHistoryRepository {
    /**
     * The converted filter and endDate, sent as the request's capture value, go straight to the
     * service. Any failure stays in the Result because this method has no fallback.
     */
    override suspend fun getPointsHistory(
        filter: PointsTransactionHistoryFilter,
        endDate: Date
    ): Result<PointsTransactionHistoryDetails> = call(Dispatchers.IO) {
        runner.withSessionAsync { session ->
            rewardService.getPointsTransHistoryDetails(
                PointsTransactionHistoryDetailsRequest(
                    serviceToken = session.casToken,
                    filter = filter.toFilterData(),
                    capture = endDate
                )
            ).getDataOrThrow().toModel()
        }
    }

    override suspend fun getPointsSummary(
        filter: PointsTransactionHistoryFilter
    ): Result<PointsTransactionHistory> = call(Dispatchers.IO) {
        runner.withSessionAsync { session ->
            rewardService.getPointsTransactionHistory(
                PointsTransactionHistoryRequest(
                    serviceToken = session.casToken,
                    filter = filter.toFilterData()
                )
            ).getDataOrThrow().toModel()
        }
    }.recoverCatching {
        // errorCodeIs walks the whole cause chain, so a wrapped server error still matches here.
        // If this block throws, the Result becomes a failure carrying that error.
        if (it.errorCodeIs("OL0071") || it.isNetworkFailure) {
            // On error code OL0071 or a network failure, fall back to an empty history.
            PointsTransactionHistory(
                filter,
                emptyList(),
                0
            )
        } else {
            throw it
        }
    }

    override suspend fun getRewardHistory(
        filter: RewardTransactionHistoryFilter
    ) = call(Dispatchers.IO) {
        runner.withSessionAsync {
            // getDate moves the date by change days on a Gregorian calendar, so month and year
            // boundaries roll over. It then formats the result as yyyyMMdd with a US locale, so
            // the digits do not depend on the device language. A change of -90 gives the day
            // ninety days before the given date.
            fun getDate(date: Date, change: Int): String {
                val cal = GregorianCalendar().also {
                    it.time = date
                    it.add(Calendar.DATE, change)
                }
                val df = SimpleDateFormat("yyyyMMdd", Locale.US)
                return df.format(cal.time)
            }

            rewardService.getRewardTransactionHistory(
                applicationId = "AndroidM3",
                request = RewardSummaryRequest().apply {
                    // The request always covers the last ninety days up to today. The filter does
                    // not change the request; it only picks which bucket of the response is kept
                    // further down.
                    fromDate = getDate(Date(), -90)
                    toDate = getDate(Date(), 0)
                    serviceToken = it.casToken
                    rewardMemberApiResponse = true
                }
            ).run {
                // A null payload or a FAILURE status in any letter case throws the exception that
                // createException builds. That exception then reaches the recoverCatching below.
                // The null check is what makes the !! on the next line hold.
                if (apiResponseData == null || responseStatus.status.equals("FAILURE", ignoreCase = true)) throw createException()
                apiResponseData!!.let { transaction ->
                    transaction.bonusCashTransactionHistoryData.toDomain().let { history ->
                        val allTransactions = when (filter) {
                            // Each filter selects one bucket with its own comparator. REDEEMED
                            // keeps the order the bucket already has, and any other filter value
                            // falls to the expiring-soon bucket.
                            RewardTransactionHistoryFilter.AVAILABLE -> history.availableTransactions
                                .sortedWith(DescendingKeyComparator<Any>())
                            RewardTransactionHistoryFilter.EXPIRED -> history.expiredTransactions
                                .sortedWith(ReverseKeyComparator<Any>())
                            RewardTransactionHistoryFilter.PENDING -> history.availableSoonTransactions
                                .sortedWith(AscendingKeyComparator<Any>())
                            RewardTransactionHistoryFilter.REDEEMED -> history.consumedTransactions
                            else ->
                                history.expiringSoonTransactions
                        }
                        // Each selected transaction is wrapped with its total amount and date, and
                        // the original item is kept alongside. The full domain history is stored
                        // as well, so every bucket remains reachable whatever the filter.
                        RewardTransactionHistory(
                            filter = filter,
                            transactionsGroupedByExpireDate = allTransactions.map {
                                RewardTransaction(
                                    bonusCash = it.totalAmount,
                                    expirationDate = it.date,
                                    item = it
                                )
                            },
                            transactions = allTransactions,
                            rewardTransactionList = history
                        )
                    }
                }
            }
        }
    }.recoverCatching {
        // Only a missing connection, OL0012 or Loyalty_No_Record_Exists become an empty history
        // with a null transaction list. Every other error is rethrown and stays a failure.
        if (!it.isNetworkFailure &&
            !it.errorCodeIs("OL0012") &&
            !it.errorCodeIs("Loyalty_No_Record_Exists")
        ) {
            throw it
        } else {
            // Fall back to an empty history.
            RewardTransactionHistory(
                filter,
                emptyList(),
                emptyList(),
                null
            )
        }
    }
}

/** True when the failure carries the server error [code] from the response it came from. */
private fun Throwable.errorCodeIs(code: String): Boolean =
    generateSequence(this) { it.cause }.any { (it as? api.response.ApiException)?.errorCode == code }

/** True when the call failed for want of a connection. */
private val Throwable.isNetworkFailure: Boolean
    get() = (this as? ApiException)?.type == NetworkErrorType.NO_NETWORK
