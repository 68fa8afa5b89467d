/*
 * Builds the push-notification settings list in Compose, where each sub-category becomes a rounded
 * card row with its type's title, description and a switch. The lower-level SubCategoryList lays
 * sections out lazily and reports each toggle as a type plus the new state. The overload with
 * nullable titles wraps it and, before calling its handler, resolves the toggled sub-category and
 * the enabled types. None of these functions keeps state, so a switch moves only when the caller
 * recomposes with an updated isEnabled value.
 */
package app.more.ui

import app.settings.model.PushNotificationSubCategory
import app.settings.model.PushNotificationSubCategoryType
import app.components.Spacing
import app.resources.dimenSp
import theme.AppTheme
import app.typography.textStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R

/**
 * The switch shows subCategory.isEnabled and only reports changes, passing the sub-category type
 * and the new checked value up.
 */
@Composable
fun SubCategoryRow(
    subCategory: PushNotificationSubCategory,
        onPushNotificationCheckChanged: (subCategoryType: PushNotificationSubCategoryType, isEnabled: Boolean) -> Unit
) {
    // The first padding comes before the background, so the gap between cards stays outside the
    // rounded shape; the second padding insets the content inside it.
    Row(
        modifier = Modifier
                .padding(
                        bottom = dimensionResource(R.dimen.dp_8)
                )
                .fillMaxWidth()
                .background(
                        AppTheme.colors.cardBackground,
                        RoundedCornerShape(dimensionResource(R.dimen.dp_16))
                )
                .padding(
                        horizontal = dimensionResource(R.dimen.dp_16),
                        vertical = dimensionResource(R.dimen.dp_8)
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1 and 0.2 split the width left after the fixed spacer 5:1, giving the text about
        // 83% and the switch about 17%.
        Column(
            modifier = Modifier.weight(1f, true)
        ) {
            Text(
                    text = subCategory.subCategoryType.title,
                    style = textStyle(
                            color = AppTheme.colors.primaryText,
                            fontSize = dimenSp(R.dimen.dp_16),
                            fontWeight = FontWeight.SemiBold
                    )
            )
            Text(
                    text = subCategory.subCategoryType.content,
                    style = textStyle(
                            color = AppTheme.colors.secondaryText,
                            fontSize = dimenSp(R.dimen.dp_12),
                            fontWeight = FontWeight.Normal
                    )
            )
        }
        Spacing(Modifier.width(dimensionResource(R.dimen.dp_8)))
        Switch(
                checked = subCategory.isEnabled,
                onCheckedChange = { isChecked ->
                    onPushNotificationCheckChanged.invoke(subCategory.subCategoryType, isChecked)
                },
                modifier = Modifier.weight(0.2f, true),
                colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.switchThumb)
        )
    }
}

/**
 * Creates one lazy item per section, not one per sub-category. A null key means items are tracked
 * by position, and ReturnNullFunction gives every index a null content type, so all sections share
 * one type.
 */
@Composable
fun SubCategoryList(
    listItems: List<Pair<String, List<PushNotificationSubCategory>>>,
        onPushNotificationCheckChanged: (subCategoryType: PushNotificationSubCategoryType, isEnabled: Boolean) -> Unit
) {

    LazyColumn {

        items(
                count = listItems.size,
                key = null,
                contentType = ItemAtMapper(listItems, ReturnNullFunction)
        ) { index ->

            SectionListContent(listItems, onPushNotificationCheckChanged).invoke(this, index)
        }
    }
}

@Composable
fun SectionHeader(text: String?) {

    // A null title draws nothing; any other title is shown uppercased.
    text?.let {
        Text(
                text = text.uppercase(),
                style = textStyle(
                        color = AppTheme.colors.secondaryText,
                        fontSize = dimenSp(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal
                )
        )
    }
}

/**
 * The toggle form PushNotificationScreen calls: each switch change is handed on with the toggled
 * sub-category type, its sub-category, the list of types that are on before the change (for the
 * caller to update) and the new switch state.
 */
@Composable
fun SubCategoryList(
    listItems: List<Pair<String?, List<PushNotificationSubCategory>>>,
    toggleHandler: (
        subCategoryType: PushNotificationSubCategoryType,
        subCategory: PushNotificationSubCategory,
        enabledTypes: MutableList<PushNotificationSubCategoryType>,
        isEnabled: Boolean
    ) -> Unit
) {
    // Flattened once per composition across all sections; the callback below searches this list
    // and reads its isEnabled flags.
    val subCategories = listItems.flatMap { it.second }
    // Null section titles become empty strings so the list fits the non-null overload above.
    SubCategoryList(listItems.map { (it.first ?: "") to it.second }) { subCategoryType, isEnabled ->
        val enabledTypes = subCategories.filter { it.isEnabled }.map { it.subCategoryType }.toMutableList()
        // first returns the earliest sub-category in section order with the toggled type, and
        // throws NoSuchElementException if none matches.
        toggleHandler(subCategoryType, subCategories.first { it.subCategoryType == subCategoryType }, enabledTypes, isEnabled)
    }
}
