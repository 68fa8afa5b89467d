package app.biometric

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.eldenex.android.R
import theme.AppTheme

/** The prescription-label form's help link ("How do I find my prescription number?"); a tap runs [onClick]. */
@Composable
fun PrescriptionHelpContent(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.prescription_number_help),
        color = AppTheme.colors.link,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier.clickable(onClick = onClick),
    )
}
