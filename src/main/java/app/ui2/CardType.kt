package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldenex.android.R
import java.util.regex.Pattern

/**
 * Payment card types the card form recognises from the number typed so far. [code] is the short
 * type code the cart's saved cards carry (tokenbase cc_type, card details type). [spaceIndices]
 * are the digit counts after which the formatter shows a space.
 */
enum class CardType(
    val code: String,
    val pattern: Pattern,
    val minCardLength: Int,
    val maxCardLength: Int,
    val spaceIndices: List<Int>,
    val securityCodeLength: Int,
    @StringRes val securityCodeName: Int,
    @DrawableRes val frontResource: Int,
) {
    VISA("VI", Pattern.compile("^4[0-9]*$"), 13, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.card_visa),
    MASTERCARD("MC", Pattern.compile("^(5[1-5]|2[2-7])[0-9]*$"), 16, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.card_mastercard),
    AMEX("AE", Pattern.compile("^3[47][0-9]*$"), 15, 15, listOf(4, 10), 4, R.string.security_code_cid, R.drawable.card_amex),
    DISCOVER("DI", Pattern.compile("^6(011|5|4[4-9])[0-9]*$"), 16, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.card_discover),
    JCB("JCB", Pattern.compile("^35[0-9]*$"), 16, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.card_jcb),
    UNKNOWN("", Pattern.compile("(?!)"), 13, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.ic_credit_card),
    EMPTY("", Pattern.compile("^$"), 0, 16, listOf(4, 8, 12), 3, R.string.security_code_cvv, R.drawable.ic_credit_card);

    /**
     * True when [number] passes the Luhn checksum of a recognised card type; an unknown type is
     * never valid.
     */
    fun validate(number: String): Boolean {
        if (this == UNKNOWN || this == EMPTY) return false
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            val digit = c.digitToIntOrNull() ?: return false
            sum += if (i % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }
        return sum % 10 == 0
    }

    companion object {
        /** The type with the given short code; EMPTY for no code, UNKNOWN for an unknown one. */
        fun from(code: String?): CardType = when {
            code.isNullOrEmpty() -> EMPTY
            else -> values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
        }

        fun fromType(type: String?): CardType = from(type)
    }
}
