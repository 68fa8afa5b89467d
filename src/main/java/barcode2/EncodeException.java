/*
 * Plain checked exception with an optional message and no added state.
 */
package barcode2;

public final class EncodeException extends Exception {
    public EncodeException() {}
    public EncodeException(String message) { super(message); }
}
