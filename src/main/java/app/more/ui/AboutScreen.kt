/*
 * Builds the about section: a description with the brand name inserted, then a separator, then a
 * fixed list of three info entries passed to InfoList. A tap travels from an InfoCard through
 * InfoList to this screen's onItemClick, which receives the tapped InfoItem unchanged.
 */
package app.more.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.Separator
import app.helpers.fontSizeResource
import app.settings.model.InfoItem
import theme.AppTheme
import com.eldenex.android.R.dimen
import com.eldenex.android.R.drawable
import com.eldenex.android.R.string

@Composable
fun AboutScreen(onItemClick: (InfoItem) -> Unit = {}) {
    // The side insets apply to every child, so the description, the separator and the list's cards
    // all get the same 16 margin. No bottom inset is added.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(dimen.dp_16),
                top = dimensionResource(dimen.dp_30),
                end = dimensionResource(dimen.dp_16),
                bottom = 0.dp
            )
    ) {
        // The brand name is passed as a format argument into info_description, so the description
        // can embed it.
        Text(
            text = stringResource(
                string.info_description,
                stringResource(string.brand_name)
            ),
            color = AppTheme.colors.onSurface,
            fontSize = fontSizeResource(dimen.dp_14),
            fontWeight = FontWeight.Normal
        )
        Separator(
            Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(dimen.dp_16))
        )
        // The three entries share one icon and differ only by their string resource. The list is
        // built anew on each recomposition because it is not remembered.
        InfoList(infoListItems = listOf(
            InfoItem(
                itemName = string.about_eldenex, icon = drawable.ic_icon_info
            ), InfoItem(
                itemName = string.faqs, icon = drawable.ic_icon_info
            ), InfoItem(
                itemName = string.app_info, icon = drawable.ic_icon_info
            )
        ), onItemClick = { more -> onItemClick(more) })
    }
}
