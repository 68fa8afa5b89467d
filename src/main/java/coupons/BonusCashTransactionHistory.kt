package coupons

import com.google.gson.annotations.SerializedName
import rewards.history.RewardTransactionHistoryList

class BonusCashTransactionHistory {
    @SerializedName("AvailableTransactions")
    private lateinit var availableTransactions: List<RewardTransactionData>
    @SerializedName("AvailableSoonTransactions")
    private lateinit var availableSoonTransactions: List<RewardTransactionData>
    @SerializedName("ExpiringSoonTransactions")
    private lateinit var expiringSoonTransactions: List<RewardTransactionData>
    @SerializedName("ConsumedTransactions")
    private lateinit var consumedTransactions: List<RewardTransactionData>
    @SerializedName("ExpiredTransactions")
    private lateinit var expiredTransactions: List<RewardTransactionData>

    /**
     * Order and length of each list are kept, since map produces one converted element per input
     * in sequence; the arguments are named, so their order here need not follow the field order.
     */
    fun toDomain() = RewardTransactionHistoryList(
        availableTransactions = availableTransactions.map { it.convertToModel() },
        availableSoonTransactions = availableSoonTransactions.map { it.convertToModel() },
        expiredTransactions = expiredTransactions.map { it.convertToModel() },
        consumedTransactions = consumedTransactions.map { it.convertToModel() },
        expiringSoonTransactions = expiringSoonTransactions.map { it.convertToModel() }
    )

    /**
     * List equality is order-sensitive and element by element, so the same transactions in a
     * different order make two histories unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusCashTransactionHistory) return false

        if (availableTransactions != other.availableTransactions) return false
        if (availableSoonTransactions != other.availableSoonTransactions) return false
        if (expiringSoonTransactions != other.expiringSoonTransactions) return false
        if (consumedTransactions != other.consumedTransactions) return false
        if (expiredTransactions != other.expiredTransactions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availableTransactions.hashCode()
        result = 31 * result + availableSoonTransactions.hashCode()
        result = 31 * result + expiringSoonTransactions.hashCode()
        result = 31 * result + consumedTransactions.hashCode()
        result = 31 * result + expiredTransactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusCashTransactionHistoryData(availableTransactions=$availableTransactions, availableSoonTransactions=$availableSoonTransactions, expiringSoonTransactions=$expiringSoonTransactions, consumedTransactions=$consumedTransactions, expiredTransactions=$expiredTransactions)"
    }


}
