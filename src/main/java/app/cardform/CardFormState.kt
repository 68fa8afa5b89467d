package app.cardform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui2.CardType

/**
 * The add/edit card form's field states; every field starts empty and the card type EMPTY.
 */
data class CardFormState(
    val cardNumber: MutableState<String> = mutableStateOf(""),
    val month: MutableState<String> = mutableStateOf(""),
    val year: MutableState<String> = mutableStateOf(""),
    val cvv: MutableState<String> = mutableStateOf(""),
    val cardType: MutableState<CardType> = mutableStateOf(CardType.EMPTY),
)
