package app.injection;

import java.io.InputStream;

/** Opens the stream that places are read from. */
public interface InputStreamSupplier {
    InputStream open();
}
