/*
 * Android Menu extension that declares no members of its own.
 */
package menu.ext;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
