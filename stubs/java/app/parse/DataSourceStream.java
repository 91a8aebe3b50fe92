package app.parse;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for ExoPlayer's DataSourceInputStream: reads a data source as a stream. */
public class DataSourceStream extends InputStream {
    public final InputStream source;

    public DataSourceStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
