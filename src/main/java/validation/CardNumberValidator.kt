/*
 * Checks a card number against the card types, reports the detected type to a listener and stores
 * the first failing rule in error. isTooLong gives a type-specific answer only after validate has
 * run, because it reads the length limit of the type stored by the last validate call.
 */
package validation

import app.ui2.CardType
import java.util.regex.Pattern

class CardNumberValidator(
    private val cardTypeListener: (CardType) -> Unit,
    private val required: Boolean,
) : Validator {

    /**
     * Starts as EMPTY until validate first runs.
     */
    private var cardType: CardType = CardType.EMPTY
    override var error: ValidationError2? = null
        private set

    override fun isTooLong(input: String): Boolean {
        return input.length > cardType.maxCardLength
    }

    override fun validate(input: String): Boolean {
        cardType = CardType.values().firstOrNull {
            it.pattern.matcher(input).matches()
        } ?: CardType.EMPTY

        if (cardType == CardType.EMPTY || cardType == CardType.UNKNOWN) {
            cardType = if (input.isNotEmpty()) CardType.UNKNOWN else CardType.EMPTY
        }

        cardTypeListener.invoke(cardType)

        // Branch order decides which error wins: the detected type's length limits come before the
        // required, character and type checks.
        error = when {
            input.length < cardType.minCardLength -> ValidationError2.MIN_LENGTH_REQUIRED
            input.length > cardType.maxCardLength -> ValidationError2.MAX_LENGTH_EXCEEDED
            input.length == 0 && required -> ValidationError2.REQUIRED
            input.isEmpty() && !required -> null
            input.containsInvalidCharacter() -> ValidationError2.INVALID_FORMAT
            !cardType.validate(input) -> ValidationError2.INVALID_ENTRY
            else -> null
        }

        return error == null
    }

    private fun String.containsInvalidCharacter(): Boolean = INVALID_CHARACTER.matcher(this).find()

    companion object {
        val INVALID_CHARACTER = Pattern.compile("[-+.^:,]")
    }
}
