package pricing

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class BonusCashReward(val amount: Float, val currency: Currency) {
    companion object {
        /**
         * ZERO is in US dollars, so under data-class equality a zero amount in another currency is
         * not equal to it.
         */
        val ZERO = BonusCashReward(0.0f, USD_CURRENCY)

        fun format(money: BonusCashReward): String {
            val amount = money.amount
            val currency = money.currency
            val defaultLocale = Locale.getDefault()
            // Digits, grouping and decimal places follow the device locale, and only the symbol
            // comes from the money's currency. For example, 1234.5 euros under a US locale prints
            // "€1,234.50".
            val amountFormatter = NumberFormat.getCurrencyInstance(defaultLocale) as DecimalFormat
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
            with(decimalFormatSymbols) {
                currencySymbol = currency.symbol
            }
            with(amountFormatter) {
                this.decimalFormatSymbols = decimalFormatSymbols
            }
            return amountFormatter.format(amount)
        }
    }
}
