package app.checkout2

/**
 * The schema's PayflowProInput: the card details of a Payflow Pro payment.
 */
data class PayflowProInput(val cc_details: CreditCardDetailsInput)
