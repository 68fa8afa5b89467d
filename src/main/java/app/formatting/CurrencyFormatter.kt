package app.formatting

/**
 * Dollar amounts as the rewards screens show them: a dollar sign and two decimals.
 */
object CurrencyFormatter {
    fun format(amount: Double): String = "$" + String.format("%.2f", amount)

    /** The cash a conversion equates to, as the conversion sheet shows it. */
    fun formatAmount(amount: Double): String = format(amount)

    /** A points balance with thousands separators, e.g. 12,500. */
    fun formatPoints(points: Int): String = app.signup.PasswordPolicy.groupingFormat.format(points)
}
