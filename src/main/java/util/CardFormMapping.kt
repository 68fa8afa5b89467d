package util

import app.cardform.CardFormState
import app.payment2.PaymentCard

/**
 * The card a filled card form stands for, as the payment calls take it: number, expiry month and
 * year, security code and the type's short code ("VI", "MC", ...) that the number's validator set.
 */
fun CardFormState.toPaymentCard(): PaymentCard = PaymentCard(
    number = cardNumber.value,
    month = month.value,
    year = year.value,
    cvv = cvv.value,
    type = cardType.value.code,
)
