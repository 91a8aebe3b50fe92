package codes;

/**
 * Stand-in for the image picker library's error code: 1 no source enabled, 2 no dialog payload.
 */
public class ResultCode {
    public final int value;

    public ResultCode(int value) {
        this.value = value;
    }
}
