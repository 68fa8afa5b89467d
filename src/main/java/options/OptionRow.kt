package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.AppTheme

/** One selectable option: its label, the whole row taps through to [onClick]. */
@Composable
fun OptionRow(
    route: OptionLabel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.clickable(onClick = onClick), contentAlignment = Alignment.CenterStart) {
        Text(text = stringResource(route.labelResId), color = AppTheme.colors.primaryText)
    }
}
