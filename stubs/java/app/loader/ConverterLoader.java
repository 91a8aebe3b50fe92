package app.loader;

import app.base.LoaderConverter;

/** Stand-in for Glide's DataUrlLoader / ByteArrayLoader: loads through a converter. */
public class ConverterLoader implements DataLoader {
    public final LoaderConverter converter;
    public final int kind;

    public ConverterLoader(LoaderConverter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
