package app.encode;

/** Stand-in for Glide's Options as an encoder receives them. */
public class EncodeOptions {
}
