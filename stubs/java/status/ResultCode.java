package status;

/**
 * Stand-in for the image picker library's error code under the name its dialog activity uses.
 */
public class ResultCode extends codes.ResultCode {
    public ResultCode(int value) {
        super(value);
    }
}
