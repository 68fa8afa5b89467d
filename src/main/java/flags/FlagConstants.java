/*
 * Holds one int constant, assigned zero when the class is initialized.
 */
package flags;

public final class FlagConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        FlagConstants.class.getClassLoader();
    }
}
