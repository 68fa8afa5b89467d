package app.formatting

/**
 * Dollar amounts as the rewards screens show them: a dollar sign and two decimals.
 */
object CurrencyFormatter {
    fun format(amount: Double): String = "$" + String.format("%.2f", amount)
}
