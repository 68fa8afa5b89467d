package mapper

import app.productprice.MoneyFragment
import java.util.Currency
import pricing.BonusCashReward

/**
 * A null amount becomes 0; a null currency throws. (The same rule as toPrice in the R8-merged
 * app/util3/ViewFinder.kt, which stays out of the build.)
 */
fun MoneyFragment.toMoney(): BonusCashReward =
    BonusCashReward((value ?: 0.0).toFloat(), Currency.getInstance(currency!!.rawValue))
