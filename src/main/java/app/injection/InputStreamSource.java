/*
 * Hands back the same stream it was built with on every open(), so all callers share one stream.
 */
package app.injection;

import java.io.InputStream;

public class InputStreamSource implements InputStreamSupplier {
    private final InputStream stream;
    public InputStreamSource(InputStream stream) {
        this.stream = stream;
    }
    @Override
    public InputStream open() {
        return stream;
    }
}
