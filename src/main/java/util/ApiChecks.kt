package util

import app.productprice.MoneyFragment
import pricing.BonusCashReward
import java.util.Currency

/**
 * A price the API must send: a missing amount or currency throws instead of showing a wrong price.
 */
fun MoneyFragment.checkNotNullFromApi(): BonusCashReward = BonusCashReward(
    checkNotNull(value) { "Money without a value in the API response" }.toFloat(),
    Currency.getInstance(checkNotNull(currency) { "Money without a currency in the API response" }.rawValue)
)
