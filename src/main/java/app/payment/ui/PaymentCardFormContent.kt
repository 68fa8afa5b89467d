/*
 * Keeps each card form input in its own Compose state, so fields can be read and updated
 * separately. The four text fields start as empty strings and ccType starts as CardType.EMPTY.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui2.CardType

data class PaymentCardFormContent(
    val cardNumber: MutableState<String> = mutableStateOf(""),
    val expirationMonth: MutableState<String> = mutableStateOf(""),
    val expirationYear: MutableState<String> = mutableStateOf(""),
    val securityCode: MutableState<String> = mutableStateOf(""),
    val ccType: MutableState<CardType> = mutableStateOf(CardType.EMPTY)
)
