/*
 * Calls the click predicate with its bound menu item, discarding the Boolean result.
 */
package app.nav

import app.menu.ComposeMenuItem

public class ItemClickAction(val onClick: Function1<ComposeMenuItem, Boolean>, val item: ComposeMenuItem) :
    Function0<Unit> {
    override operator fun invoke() {
        onClick.invoke(item);
    }
}
