package app.pharmacy.signup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space between the prescription-label form's rows, as large as [modifier] makes it. */
@Composable
fun VerticalMargin(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
