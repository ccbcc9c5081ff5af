package app.injection;

import java.io.OutputStream;

/** Opens the stream that places are written to. */
public interface OutputStreamSupplier {
    OutputStream open();
}
