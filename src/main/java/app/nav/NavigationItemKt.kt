/*
 * Builds one bottom navigation entry and its icon with an optional count badge.
 * BottomNavigationItem works out whether the item is selected and enabled. It then gives
 * BottomNavigationBars.item an icon lambda, which calls ItemIconWithBadge followed by a spacer,
 * and a label lambda, which wraps ItemLabel in a ConstraintsBox. ItemIconWithBadge reads the
 * item's badge state and, only while the count is positive, draws a bordered circular badge with
 * BadgeCount beside the selected or unselected icon. Both functions record a per-argument changed
 * mask and skip their body when every argument reads unchanged and the composer allows skipping.
 * Each also registers a restart block that reruns it.
 */
package app.nav

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import app.menu.ComposeMenuItem
import border.BorderStrokes
import border.Borders
import changes.ChangedFlags
import com.eldenex.android.R
import graphics.Color
import icons.IconResources
import app.interop.InteropUtils
import lambdas.ComposableLambdas
import layout.BoxScope
import layout.ButtonScope
import layout.ConstraintsBox
import material.Badges
import material.BottomNavigationBars
import material.ContentAlpha
import material.ContentColor
import material.Icon
import resources.DimenResolver
import runtime.Composer
import shapes.RoundedShapes
import spacing.ColumnSpacer

public fun BottomNavigationItem(
    buttonScope: ButtonScope,
    item: ComposeMenuItem,
    selectedId: Int?,
    colors: BottomNavigationBarColors,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer2 = composer.startRestartGroup(-880952926)
    // Each argument's bits in the changed mask are filled in unless the caller already knows them
    var dirty = changed
    // A set sign bit in defaults fills the scope's slot outright without comparing it.
    if ((defaults and Int.MIN_VALUE) != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = dirty or (if (composer2.changed(buttonScope)) 4 else 2)
    }
    // Each later argument has its own three-bit slot (112, 896, 7168, 57344); the lower value of
    // each pair means unchanged, the higher changed.
    if ((defaults and 1) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composer2.changed(item)) 32 else 16)
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (composer2.changed(selectedId)) 256 else 128)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer2.changed(colors)) 2048 else 1024)
    }
    // Bit 8 of defaults means no click handler was supplied; it is replaced by UnitAction only
    // once the body runs.
    val onClickDefault = defaults and 8
    var clickAction = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onClick)) 16384 else 8192)
    }
    // The mask keeps two bits of every slot plus bit 0, and 9362 is every slot reading unchanged;
    // if only selectedId changed, its slot holds 256, bit 128 is missing and the body runs.
    if ((dirty and 46811) != 9362 || !composer2.getSkipping()) {
        if (onClickDefault != 0) {
            clickAction = UnitAction
        }
        // A null selectedId leaves every item unselected.
        val selected = selectedId != null && item.menuId == selectedId
        // The enabled flag is taken from the item's enabledState value at the time of composition.
        val enabled = item.enabledState.value
        val unselectedColor = colors.unselectedContent
        val iconContent = ComposableLambdas.composableLambda(-986123807, { innerComposer: Composer, flags: Int ->
            if ((flags and 11) == 2 && innerComposer.getSkipping()) {
                innerComposer.skipToGroupEnd()
            } else {
                ItemIconWithBadge(item, selected, colors, innerComposer, 0)
                ColumnSpacer.spacer(g_2.d(Modifier, 12), innerComposer)
            }
        }, composer2)
        val labelContent = ComposableLambdas.composableLambda(1481785470, { innerComposer: Composer, flags: Int ->
            if ((flags and 11) == 2 && innerComposer.getSkipping()) {
                innerComposer.skipToGroupEnd()
            } else {
                ConstraintsBox.render(
                    null,
                    null,
                    false,
                    ComposableLambdas.composableLambda(-573820440, ItemLabel(item), innerComposer),
                    innerComposer,
                    3072,
                    7,
                )
            }
        }, composer2)
        // The flags forward the scope's slot as is and shift the onClick slot (mask 57344) down by
        // six into the third slot (896), matching clickAction's position.
        BottomNavigationBars.item(
            buttonScope,
            selected,
            clickAction,
            iconContent,
            null,
            enabled,
            labelContent,
            true,
            null,
            0L,
            unselectedColor,
            composer2,
            (dirty and 14) or 0xd80c00 or ((dirty shr 6) and 896),
            0,
            392,
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Recomposes this item with the same arguments when its scope is invalidated
        endRestartGroup.updateBlock = { innerComposer: Composer, _: Int ->
            BottomNavigationItem(
                buttonScope,
                item,
                selectedId,
                colors,
                clickAction,
                innerComposer,
                ChangedFlags.update(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * Takes the selected flag precomputed by the caller rather than comparing ids itself; the colours
 * supply the badge background and content.
 */
public fun ItemIconWithBadge(
    item: ComposeMenuItem,
    isSelected: Boolean,
    colors: BottomNavigationBarColors,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer.startRestartGroup(-1157443279)
    var dirty = changed
    if ((changed and 14) == 0) {
        dirty = dirty or (if (composer2.changed(item)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        // The Boolean is compared with changedBoolean; 32 marks it changed, 16 unchanged.
        dirty = dirty or (if (composer2.changedBoolean(isSelected)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (composer2.changed(colors)) 256 else 128)
    }
    // 731 keeps two bits of each of the three slots plus bit 0, and 146 is all three reading
    // unchanged, so any changed argument forces the body to run.
    if ((dirty and 731) == 146 && composer2.getSkipping()) {
        composer2.skipToGroupEnd()
    } else {
        Badges.badgedBox(
            390,
            2,
            composer2,
            null,
            ComposableLambdas.composableLambda(
                752504761,
                { _: BoxScope, innerComposer: Composer, flags: Int ->
                    if ((flags and 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        // The badge state is read as a Number and truncated to Int, so a count of
                        // 0 or below shows no badge.
                        val count = (item.badgeState.value as Number).toInt()
                        // The group wraps the conditional badge so that the badge appearing or
                        // disappearing is kept apart from the rest of the box content.
                        innerComposer.startReplaceableGroup(-896555470)
                        if (count > 0) {
                            // The border is as wide as the dp_0 dimension and coloured like the
                            // badge background, around a circle shape.
                            val strokeWidth = DimenResolver.dimension(R.dimen.dp_0, innerComposer)
                            val stroke = BorderStrokes.create(strokeWidth, colors.badgeBackground)
                            val shape = RoundedShapes.circle
                            Badges.badge(
                                Borders.border(stroke.width, Modifier, stroke.brush, shape),
                                colors.badgeBackground,
                                colors.badgeContent,
                                ComposableLambdas.composableLambda(474470346, BadgeCount(count), innerComposer),
                                innerComposer,
                                3072,
                                0,
                            )
                        }
                        innerComposer.endReplaceableGroup()
                    }
                },
                composer2,
            ),
            ComposableLambdas.composableLambda(
                1358279543,
                { _: BoxScope, innerComposer: Composer, flags: Int ->
                    if ((flags and 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        innerComposer.startReplaceableGroup(1300071452)
                        // Each branch opens its own group with a different key, so switching
                        // between the selected and unselected states does not reuse the other
                        // branch's slots.
                        val icon = if (isSelected) {
                            innerComposer.startReplaceableGroup(1450730365)
                            item.menuIcon
                        } else {
                            innerComposer.startReplaceableGroup(1450731559)
                            item.unselectedIcon
                        }
                        val iconVector = IconResources.vector(icon, innerComposer, 0)
                        // These two ends close the branch group and the outer group opened above;
                        // every branch must open exactly one group for them to balance.
                        innerComposer.endReplaceableGroup()
                        innerComposer.endReplaceableGroup()
                        // The item's title doubles as the icon's content description.
                        val contentDescription = InteropUtils.getStringResource(item.menuTitle, innerComposer)
                        innerComposer.startReplaceableGroup(1066405064)
                        // Distinct selected and unselected icons keep their own colours; a shared icon is tinted
                        val tint = if (item.menuIcon != item.unselectedIcon) {
                            Color.UNSPECIFIED
                        } else {
                            // A shared icon takes the current content colour at the current
                            // content alpha.
                            Color.withAlpha(
                                (innerComposer.consume(ContentColor.LOCAL) as Color).value,
                                (innerComposer.consume(ContentAlpha.LOCAL) as Number).toFloat(),
                            )
                        }
                        innerComposer.endReplaceableGroup()
                        Icon.render(
                            iconVector,
                            contentDescription,
                            null,
                            tint,
                            innerComposer,
                            8,
                            4,
                        )
                    }
                },
                composer2,
            ),
        )
    }

    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Reruns with the same arguments when the scope is invalidated.
        endRestartGroup.updateBlock = { innerComposer: Composer, _: Int ->
            ItemIconWithBadge(item, isSelected, colors, innerComposer, ChangedFlags.update(changed or 1))
        }
    }
}
