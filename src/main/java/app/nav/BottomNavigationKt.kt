/*
 * Composes a bottom navigation bar from a list of menu items, taking colours from the theme and a
 * predicate that always returns false when the defaults bits ask for them. The bar's content
 * lambda walks the items in order and remembers one click action per item. It hands each item to
 * BottomNavigationItem with the shared selected id and colours. A restart block reruns the whole
 * function when its scope is invalidated.
 */
package app.nav

import app.menu.ComposeMenuItem
import changes.ChangedFlags
import lambdas.ComposableLambdas
import layout.ButtonScope
import material.BottomNavigationBars
import runtime.Composer
import theme.MaterialTheme

public fun BottomNavigation(
    items: List<ComposeMenuItem>,
    selectedId: Int?,
    colors: BottomNavigationBarColors,
    onClick: (ComposeMenuItem) -> Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer2 = composer.startRestartGroup(-787068935)
    // Bit 4 of defaults means no colours were supplied, so all five are read from the current
    // MaterialTheme.
    val resolvedColors = if ((defaults and 4) != 0) {
        BottomNavigationBarColors(
            MaterialTheme.colors(composer2).accent,
            MaterialTheme.colors(composer2).muted,
            MaterialTheme.colors(composer2).surface(),
            MaterialTheme.colors(composer2).highlightContent,
            MaterialTheme.colors(composer2).highlight,
        )
    } else {
        colors
    }
    // Bit 8 of defaults swaps in NotSelectedPredicate, which ignores the item and returns false.
    val resolvedOnClick = if ((defaults and 8) != 0) NotSelectedPredicate else onClick
    BottomNavigationBars.bar(
        null,
        resolvedColors.background,
        resolvedColors.selectedContent,
        0.0f,
        ComposableLambdas.composableLambda(
            -1772029407,
            { buttonScope: ButtonScope, innerComposer: Composer, flags: Int ->
                var dirty = flags
                // The button scope's slot is only compared here when the caller left its bits
                // empty: 4 marks it changed, 2 unchanged.
                if ((dirty and 14) == 0) {
                    dirty = dirty or (if (innerComposer.changed(buttonScope)) 4 else 2)
                }
                if ((dirty and 91) == 18 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd()
                } else {
                    for (item in items) {
                        innerComposer.startReplaceableGroup(171141697)
                        // The click action is remembered per item and rebuilt when the item or the handler changes
                        val invalid = innerComposer.changed(resolvedOnClick) or innerComposer.changed(item)
                        var action = innerComposer.rememberedValue()
                        // Empty is what rememberedValue returns before anything was stored, so the
                        // first composition also builds the action.
                        if (invalid || action === Composer.Companion.Empty) {
                            action = ItemClickAction(resolvedOnClick, item)
                            innerComposer.updateRememberedValue(action)
                        }
                        innerComposer.endReplaceableGroup()
                        // Only the scope's slot is forwarded; the other argument slots stay zero,
                        // so BottomNavigationItem compares them itself.
                        BottomNavigationItem(
                            buttonScope,
                            item,
                            selectedId,
                            resolvedColors,
                            action as () -> Unit,
                            innerComposer,
                            dirty and 14,
                            0,
                        )
                    }
                }
            },
            composer2,
        ),
        composer2,
        24576,
        9,
    )
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Because defaults is passed unchanged, default colours are read from the theme again on
        // restart instead of reusing resolvedColors.
        endRestartGroup.updateBlock = { innerComposer: Composer, _: Int ->
            BottomNavigation(
                items,
                selectedId,
                resolvedColors,
                resolvedOnClick,
                innerComposer,
                ChangedFlags.update(changed or 1),
                defaults,
            )
        }
    }
}
