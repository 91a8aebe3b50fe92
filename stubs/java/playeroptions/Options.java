package playeroptions;

/** Stand-in for an ExoPlayer settings object that one TaskDispatcher constructor takes and ignores. */
public class Options {
}
