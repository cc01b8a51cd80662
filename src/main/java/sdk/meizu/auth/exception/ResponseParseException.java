package sdk.meizu.auth.exception;

/**
 * Thrown when an authorization callback cannot be read into a token.
 */
public class ResponseParseException extends Exception {

    /**
     * The message names what was missing, e.g. "no " plus the token key.
     */
    public ResponseParseException(String message) {
        super(message);
    }
}
