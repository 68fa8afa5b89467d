package app.creation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

/** The prescription field's trailing barcode icon, shared by every field that shows it. */
object BarcodeIconSingletons {
    val barcodeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_barcode_alt), contentDescription = stringResource(R.string.prescription_number))
    }
}
