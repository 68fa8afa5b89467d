package app.nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.menu.ComposeMenuItem
import com.eldenex.android.R
import java.util.Locale

/*
 * Source form of the Compose-compiler output in NavigationItemKt.kt (BottomNavigationItem, ItemIconWithBadge) and of
 * its label and badge lambdas ItemLabel.kt and BadgeCount.kt, which the build leaves out.
 */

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
        label = { BoxWithConstraints { ItemLabel(item, this) } },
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
                ) { Text(Math.min(count, 99).toString()) }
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

/**
 * Label slot content: the item's title with its first character uppercased using the root locale.
 */
@Composable
private fun ItemLabel(item: ComposeMenuItem, constraintsScope: BoxWithConstraintsScope) {
    // The width passed is the scope's maximum width plus 20.
    val modifier = Modifier.wrapContentWidth(unbounded = true).width(constraintsScope.maxWidth + 20.dp)
    val label = stringResource(item.menuTitle)
        .replaceFirstChar { it.toString().uppercase(Locale.ROOT) }
    Text(
        label,
        modifier,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium),
    )
}
