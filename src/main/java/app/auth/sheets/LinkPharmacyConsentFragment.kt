package app.auth.sheets

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.eldenex.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom-sheet wrapper around ConsentContent; the flag is passed unchanged to every consent action
 * so tracking can tell linking from non-linking flows.
 */
@AndroidEntryPoint
class LinkPharmacyConsentFragment(val linkAccount : Boolean) : PlainHiltFragment() {

    // The flag goes into the arguments, which the fragment manager keeps when it recreates the
    // sheet (after a rotation or a restored process) through the no-argument constructor below.
    init {
        arguments = bundleOf("LINK_ACCOUNT" to linkAccount)
    }

    constructor() : this(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created so the sheet picks up the bottom-sheet dialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        val linkAccount = requireArguments().getBoolean("LINK_ACCOUNT")
        ConsentContent(linkAccount, onDone = {dismiss()})
    }
}
