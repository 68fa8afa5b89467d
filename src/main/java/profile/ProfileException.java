package profile;

/**
 * Checked exception that carries only a message, with no cause.
 */
public final class ProfileException extends Exception {
    public ProfileException(String message) {
        super(message);
    }
}
