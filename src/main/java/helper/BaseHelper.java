package helper;

/**
 * Common base of the helper classes in app.layout (DefaultHelper, ViewUtils) and of what
 * HelperManager hands out; its subclasses use no member of it.
 */
public abstract class BaseHelper {
}
