package app.injection;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipUriSource implements InputStreamSupplier {
    private final Uri uri;
    private final ContentResolver resolver;
    public GzipUriSource(Uri uri, ContentResolver resolver) {
        this.resolver = resolver;
        this.uri = uri;
    }
    @Override
    public InputStream open() {
        InputStream input = null;
        try {
            // Each call opens a fresh stream. GZIPInputStream reads the header here, so a source
            // that is not gzip fails now, is closed, and yields the failing stream below.
            input = resolver.openInputStream(uri);
            return new GZIPInputStream(input);
        } catch (IOException e) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                    // The failing stream below reports the failure.
                }
            }
            // A stream that fails on every read.
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    throw new IOException();
                }
            };
        }
    }
}
