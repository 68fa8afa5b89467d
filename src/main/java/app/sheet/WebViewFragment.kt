/*
 * Concrete bottom sheet that passes its NavHostController and a dismiss callback to
 * showBottomSheet, inside which it hosts a single "web_view" route. The route's title argument
 * defaults to the KEY_TITLE fragment argument. Its body receives the KEY_URL argument, and both
 * fall back to an empty string when absent.
 */
package app.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.callenix.showBottomSheet
import com.eldenex.android.R
import app.stepper.onchangeTest

class WebViewFragment : SheetDialogFragment() {

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        showBottomSheet(navHostController, { dismiss() }) {
            NavHost(navController = navHostController, startDestination = "web_view") {
                composable(
                    route = "web_view",
                    arguments = listOf(
                        navArgument("BOTTOM_SHEET_TITLE") {
                            type = NavType.StringType

                            // requireArguments throws IllegalStateException if the fragment was
                            // created without an arguments Bundle.
                            defaultValue = requireArguments().getString("KEY_TITLE") ?: ""
                        }
                    ),
                ) {
                    onchangeTest(requireArguments().getString("KEY_URL") ?: "")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

}
