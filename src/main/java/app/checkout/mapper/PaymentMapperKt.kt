/*
 * Builds the GraphQL card-payment input either from a freshly tokenized card, sending its key,
 * token, last four digits, type, expiry, CVV and save flag, or from a saved card id with save
 * always set to true.
 */
package app.checkout.mapper

import app.checkout2.TokenBaseCardPaymentInput
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import com.apollographql.apollo3.api.Optional

fun TokenizedPaymentCard.toCardPaymentRequest(
  savePaymentMethod: Boolean = false,
  ccExpYear: String = "",
  ccExpMonth: String = "",
  ccCid: String = "",
): TokenBaseCardPaymentInput {
  return TokenBaseCardPaymentInput(
    acceptjsKey = Optional.Present(paymentMethodKey),
    acceptjsValue = Optional.Present(paymentMethodToken),
    save = Optional.Present(savePaymentMethod),
    ccExpYear = Optional.Present(ccExpYear),
    ccExpMonth = Optional.Present(ccExpMonth),
    ccCid = Optional.Present(ccCid),
    ccLast4 = Optional.Present(ccLast4),
    ccType = Optional.Present(ccType)
  )
}

fun TokenizedPaymentCardHash.toTokenRequest() =
  TokenBaseCardPaymentInput(cardId = Optional.Present(cardId), save = Optional.Present(true))
