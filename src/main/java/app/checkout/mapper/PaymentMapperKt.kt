package app.checkout.mapper

import app.checkout2.TokenBaseCardPaymentInput
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import ja.i0_2

/**
 * Expiry and CID default to empty strings, so tokenized payments can omit raw card data.
 */
fun TokenizedPaymentCard.toCardPaymentRequest(
  savePaymentMethod: Boolean = false,
  ccExpYear: String = "",
  ccExpMonth: String = "",
  ccCid: String = "",
): TokenBaseCardPaymentInput {
  return TokenBaseCardPaymentInput(
    acceptjsKey = i0_2.b_2(paymentMethodKey),
    acceptjsValue = i0_2.b_2(paymentMethodToken),
    savePaymentMethod = i0_2.b_2(savePaymentMethod),
    ccExpYear = i0_2.b_2(ccExpYear),
    ccExpMonth = i0_2.b_2(ccExpMonth),
    ccCid = i0_2.b_2(ccCid),
    ccLast4 = i0_2.b_2(ccLast4),
    ccType = i0_2.b_2(ccType)
  )
}

/**
 * Reuses a saved card by id and always sets savePaymentMethod to true.
 */
fun TokenizedPaymentCardHash.toTokenRequest() =
  TokenBaseCardPaymentInput(cardId = i0_2.b_2(cardId), savePaymentMethod = i0_2.b_2(true))
