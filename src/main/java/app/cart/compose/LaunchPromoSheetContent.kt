package app.cart.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R

/**
 * The bottom sheet that a screen opens through [sheetState] to show [text] (a promo or phone-usage
 * hint), as OrderConfirmationScreen does.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LaunchPromoSheetContent(sheetState: ModalBottomSheetState, text: String) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { Text(text = text, modifier = Modifier.padding(dimensionResource(R.dimen.dp_16))) },
    ) {}
}
