/*
 * Shared US dollar Currency, resolved from Locale.US.
 */
package pricing

import java.util.Currency
import java.util.Locale

val USD_CURRENCY = Currency.getInstance(Locale.US)
