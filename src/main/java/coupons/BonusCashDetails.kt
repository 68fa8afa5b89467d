package coupons

import com.google.gson.annotations.SerializedName
import rewards.history.RewardTransactionDetail
import java.util.Date

class BonusCashDetails {
    @SerializedName("EarnDescription")
    private lateinit var earnDescription: String

    /**
     * Stays 0 when EarnBalance is absent, so a missing balance cannot be told apart from a zero
     * one.
     */
    @SerializedName("EarnBalance")
    private var earnBalance: Int = 0

    @SerializedName("EarnDate")
    private lateinit var earnDate: Date

    @SerializedName("EarnId")
    private var earnId: Int = 0

    @SerializedName("EarnTrans")
    private var earnTrans: String? = null

    @SerializedName("Receipt")
    private var receipt: String? = null

    @SerializedName("EarnedAmount")
    private var earnedAmount: Int = 0

    @SerializedName("EarnedStore")
    private var earnedStore: String? = null

    @SerializedName("ExpireDate")
    private lateinit var expireDate: Date

    @SerializedName("ExpiredAmount")
    private var expiredAmount: Int = 0

    @SerializedName("BurnDate")
    private var burnDate: Date? = null

    @SerializedName("BurnTrans")
    private var burnTrans: String? = null

    @SerializedName("BurnPoints")
    private var burnPoints: Int = 0

    @SerializedName("BurnStore")
    private lateinit var burnStore: String

    /**
     * The lateinit fields are read here, so this throws if the payload lacked EarnDescription,
     * EarnDate, ExpireDate or BurnStore. Some fields are renamed on the way: earnedStore becomes
     * store (empty when absent), burnTrans becomes burnTransId and burnPoints becomes burnedPoints.
     */
    fun toDomain() = RewardTransactionDetail(
        store = earnedStore.orEmpty(),
        earnDate = earnDate,
        earnId = earnId,
        earnTrans = earnTrans.orEmpty(),
        receipt = receipt.orEmpty(),
        earnDescription = earnDescription,
        earnedAmount = earnedAmount,
        earnBalance = earnBalance,
        expiredAmount = expiredAmount,
        expireDate = expireDate,
        burnDate = burnDate,
        burnTransId = burnTrans,
        burnedPoints = burnPoints,
        burnStore = burnStore
    )

    /**
     * Compares all fourteen fields in declaration order and returns at the first difference; Date
     * fields use Date.equals, so two dates match only at the same millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusCashDetails) return false

        if (earnDescription != other.earnDescription) return false
        if (earnBalance != other.earnBalance) return false
        if (earnDate != other.earnDate) return false
        if (earnId != other.earnId) return false
        if (earnTrans != other.earnTrans) return false
        if (receipt != other.receipt) return false
        if (earnedAmount != other.earnedAmount) return false
        if (earnedStore != other.earnedStore) return false
        if (expireDate != other.expireDate) return false
        if (expiredAmount != other.expiredAmount) return false
        if (burnDate != other.burnDate) return false
        if (burnTrans != other.burnTrans) return false
        if (burnPoints != other.burnPoints) return false
        if (burnStore != other.burnStore) return false

        return true
    }

    /**
     * Folds fields with the 31 multiplier in the same order as equals, adding Int fields directly
     * and null ones as 0; Int overflow wraps silently. Example: a description hash of 1 and a
     * balance of 5 give 31 * 1 + 5 = 36 before earnDate is folded in.
     */
    override fun hashCode(): Int {
        var result = earnDescription.hashCode()
        result = 31 * result + earnBalance
        result = 31 * result + earnDate.hashCode()
        result = 31 * result + earnId
        result = 31 * result + (earnTrans?.hashCode() ?: 0)
        result = 31 * result + (receipt?.hashCode() ?: 0)
        result = 31 * result + earnedAmount
        result = 31 * result + (earnedStore?.hashCode() ?: 0)
        result = 31 * result + expireDate.hashCode()
        result = 31 * result + expiredAmount
        result = 31 * result + (burnDate?.hashCode() ?: 0)
        result = 31 * result + (burnTrans?.hashCode() ?: 0)
        result = 31 * result + burnPoints
        result = 31 * result + burnStore.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusCashDetails(earnDescription=$earnDescription, earnBalance=$earnBalance, earnDate=$earnDate, earnId=$earnId, earnTrans=$earnTrans, receipt=$receipt, earnedAmount=$earnedAmount, earnedStore=$earnedStore, expireDate=$expireDate, expiredAmount=$expiredAmount, burnDate=$burnDate, burnTransId=$burnTrans, burnedPoints=$burnPoints, burnStore=$burnStore)"
    }


}
