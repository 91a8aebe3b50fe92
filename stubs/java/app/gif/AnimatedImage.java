package app.gif;

/**
 * Stand-in for Glide's GifDrawable as its encoder reads it: state.frameLoader.decoder is the GIF
 * decoder holding the raw data.
 */
public class AnimatedImage {
    /** GifDrawable.GifState. */
    public static class State {
        public final FrameLoader frameLoader;

        public State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /** GifFrameLoader. */
    public static class FrameLoader {
        public final Object decoder;

        public FrameLoader(Object decoder) {
            this.decoder = decoder;
        }
    }

    public final State state;

    public AnimatedImage(State state) {
        this.state = state;
    }
}
