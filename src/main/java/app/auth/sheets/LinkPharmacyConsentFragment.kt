package app.auth.sheets

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.eldenex.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom-sheet wrapper around ConsentContent; the flag is passed unchanged to every consent action
 * so tracking can tell linking from non-linking flows.
 */
@AndroidEntryPoint
class LinkPharmacyConsentFragment(val linkAccount : Boolean) : PlainHiltFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the sheet picks up the bottom-sheet dialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        ConsentContent(linkAccount, onDone = {dismiss()})
    }
}
