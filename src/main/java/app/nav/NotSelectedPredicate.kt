/*
 * Click predicate that ignores its menu item and always returns false.
 */
package app.nav

import app.menu.ComposeMenuItem

public object NotSelectedPredicate : Function1<ComposeMenuItem, Boolean> {
    override operator fun invoke(it: ComposeMenuItem): Boolean {
        return false;
    }
}
