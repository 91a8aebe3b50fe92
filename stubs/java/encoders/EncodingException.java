/*
 * Unchecked encoding error with optional cause.
 */
package encoders;

/** Stand-in for firebase-encoders' EncodingException. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
