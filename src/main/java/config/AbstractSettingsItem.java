/*
 * Base for visitor-driven settings items that adds two mutable index fields.
 */
package config;

import settings.SettingsItem;
import settings.SettingsVisitor;

public abstract class AbstractSettingsItem implements SettingsItem<SettingsVisitor> {
    public int primaryIndex;
    public int secondaryIndex;
}
