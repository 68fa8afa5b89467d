package stubs.server;

/** A refusal by one of the server's rules: HTTP status, error code and message for the response envelope. */
final class ApiError extends RuntimeException {
    final int status;
    final String code;

    ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
