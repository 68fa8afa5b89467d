/*
 * Joins ExtendedMenu with Android SubMenu, adding no members.
 */
package menu.ext;

import android.view.SubMenu;

public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
