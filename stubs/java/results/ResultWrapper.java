package results;

import codes.ResultCode;
import pickerresult.Target;

/**
 * Stand-in for the image picker library's error result.
 */
public class ResultWrapper extends Target {
    public final ResultCode code;

    public ResultWrapper(ResultCode code) {
        this.code = code;
    }
}
