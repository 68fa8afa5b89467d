/*
 * Empty final subclass of BaseHelper, adding no members of its own.
 */
package app.layout;

import helper.BaseHelper;

public final class DefaultHelper extends BaseHelper {
}
