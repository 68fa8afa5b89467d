package app.payment2

/**
 * Key and token are nullable, so callers must handle either being absent.
 */
data class TokenizedPaymentCard(
        val paymentMethodKey: String?, //TODO Could make this null safe
        val paymentMethodToken: String?, //TODO Could make this null safe

        val ccType: String,
        val ccLast4: String

)
