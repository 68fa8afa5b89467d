/*
 * A bottom sheet that shows the how-to-earn section for the weekly ad. It takes the earn title and
 * the description from theme strings and closes itself on back.
 */
package rewards2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.eldenex.android.R
import rewards4.HowToEarnSection
import theme.AppTheme
import androidx.compose.ui.res.stringResource

class WeeklyAdSheet : ItemAdapter() {
    @Composable
    override fun renderContent(navHostController: NavHostController) {
        val title = stringResource(AppTheme.strings.earn.resId)
        // The description is passed on as a resource id, while the title is already resolved to
        // text here.
        val content = AppTheme.strings.weeklyAdHowItWorksDescription.resId
        HowToEarnSection(
            title = title,
            content = content,
            onBack = {
                dismiss()
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is applied in onCreate, so it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
    }
}
