package media;

import android.os.Handler;

/** Stand-in for ExoPlayer's HandlerWrapper: the handler the analytics collector posts to. */
public class PostHandler {
    public final Handler handler;

    public PostHandler(Handler handler) {
        this.handler = handler;
    }
}
