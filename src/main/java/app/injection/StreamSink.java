/*
 * Returns the same OutputStream on every open(), so all writers share one stream.
 */
package app.injection;

import java.io.OutputStream;

public class StreamSink implements OutputStreamSupplier {
    private final OutputStream stream;
    public StreamSink(OutputStream stream) {
        this.stream = stream;
    }
    @Override
    public OutputStream open() {
        return stream;
    }
}
