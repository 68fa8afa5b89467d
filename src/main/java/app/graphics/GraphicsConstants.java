/*
 * Declares a final class whose body is empty, with no constants or methods.
 */
package app.graphics;

public final class GraphicsConstants
{
}
