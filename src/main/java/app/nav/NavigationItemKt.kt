package app.nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.menu.ComposeMenuItem
import com.eldenex.android.R

/**
 * One tab of the bar: selected when its graph id is the selected id, enabled by the item's state,
 * with its icon (and badge) and its label.
 */
@Composable
fun RowScope.BottomNavigationItem(
    item: ComposeMenuItem,
    selectedId: Int?,
    colors: BottomNavigationBarColors,
    onClick: () -> Unit = UnitAction,
) {
    val selected = selectedId != null && item.menuId == selectedId
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = {
            ItemIconWithBadge(item, selected, colors)
            Spacer(Modifier.height(12.dp))
        },
        enabled = item.enabledState.value,
        label = { BoxWithConstraints { ItemLabel(item)(this) } },
        alwaysShowLabel = true,
        unselectedContentColor = colors.unselectedContent,
    )
}

/**
 * Draws the item icon inside a badged box, adding a count badge only while the badge value is
 * positive.
 */
@Composable
public fun ItemIconWithBadge(
    item: ComposeMenuItem,
    isSelected: Boolean,
    colors: BottomNavigationBarColors,
) {
    BadgedBox(
        badge = {
            val count = item.badgeState.value
            if (count > 0) {
                val stroke = BorderStroke(dimensionResource(R.dimen.dp_0), colors.badgeBackground)
                Badge(
                    modifier = Modifier.border(stroke, CircleShape),
                    backgroundColor = colors.badgeBackground,
                    contentColor = colors.badgeContent,
                ) { BadgeCount(count)(this) }
            }
        },
    ) {
        val icon = if (isSelected) item.menuIcon else item.unselectedIcon
        // Items with separate selected and unselected art keep their own colours; one shared icon
        // is tinted with the content colour instead.
        val tint = if (item.menuIcon != item.unselectedIcon) {
            Color.Unspecified
        } else {
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
        Icon(ImageVector.vectorResource(icon), stringResource(item.menuTitle), tint = tint)
    }
}
