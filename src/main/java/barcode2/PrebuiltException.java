/*
 * One shared instance is built when the class loads, and its stack is set to the empty array.
 */
package barcode2;

public final class PrebuiltException extends LightweightException {
    public static final PrebuiltException INSTANCE;

    static {
        PrebuiltException prebuiltException = new PrebuiltException();
        INSTANCE = prebuiltException;
        prebuiltException.setStackTrace(LightweightException.EMPTY_STACK);
    }
}
