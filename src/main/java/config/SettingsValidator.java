/*
 * Holds platform and device string fields plus a static helper that turns spaces into dashes and
 * then either stores the result through a setter or logs why it was rejected.
 */
package config;

import com.launchdarkly.sdk.android.j0_2;
import com.launchdarkly.sdk.android.v0_2;

import functional.Consumer;
import logging.LogLevel;
import logging.Logger;

import java.util.regex.Pattern;

public final class SettingsValidator {
    public String platformName;
    public String platformVersion;
    public String deviceModel;
    public String osVersion;
    public final Logger logger = new Logger(new j0_2().new a_2(SettingsValidator.class.getSimpleName()));

    // passes the value on with spaces turned into dashes, or logs a warning if it is invalid
    public static void assignSanitized(String propertyName, Consumer setter, String value, Logger logger) {
        // Null skips validation and reaches the setter unchanged, so clearing a value always
        // succeeds.
        if (value == null) {
            setter.accept(value);
            return;
        }
        Pattern pattern = v0_2.a;
        String sanitized = value.replace(' ', '-');
        // A non-null result is taken as error text: e.g. "my app" becomes "my-app", and if d
        // returns a message, the warning logs all three values and the setter is never called.
        String error = v0_2.d(sanitized);
        if (error != null) {
            Object[] args = {propertyName, sanitized, error};
            logger.channel.log(LogLevel.WARN, "Issue setting {} value '{}'. {}", args);
            return;
        }
        setter.accept(sanitized);
    }
}
