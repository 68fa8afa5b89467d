/*
 * Fills the shared sheet text with a security code explanation formatted for one card type, then
 * suspends while the sheet opens.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.ui2.CardType
import com.eldenex.android.R

@OptIn(ExperimentalMaterialApi::class)
suspend fun SecurityCodeHintJob(
    cvvText: MutableState<String>,
    context: Context,
    securityCodeInfo: CardType,
    sheetState: ModalBottomSheetState,
){
    // The format gets the card type's localized code name and its length as a string; a length of
    // 4 is passed as "4".
    cvvText.value = context.getString(
    R.string.cvv_useage,
    context.getString(securityCodeInfo.securityCodeName),
    securityCodeInfo.securityCodeLength.toString()
    )
    sheetState.show()
}
