package app.format

import app.formatting.CurrencyFormatter
import app.signup.PasswordPolicy

/** A points amount with thousands separators, e.g. 12,500. */
fun Int.formatNumber(): String = PasswordPolicy.groupingFormat.format(this)

/** A bonus-cash amount in dollars, e.g. $5.00. */
fun formatCash(amount: Double): String = CurrencyFormatter.format(amount)
