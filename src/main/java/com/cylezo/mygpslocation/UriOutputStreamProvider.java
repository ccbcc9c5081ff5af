/*
 * Opens an output stream for a content URI through the ContentResolver, wrapping it in gzip when
 * compression is GZIP. If opening fails, open does not throw but returns a stream whose writes
 * throw IOException, so the failure appears at the first write. With gzip, the trailer is written
 * only when the returned stream is closed or finished.
 */
package com.cylezo.mygpslocation;

import android.content.Context;
import android.net.Uri;

import app.injection.OutputStreamSupplier;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class UriOutputStreamProvider implements OutputStreamSupplier {
    enum CompressionType {
        PLAIN, GZIP
    }

    private final Context context;
    private final Uri uri;
    private final CompressionType compression;

    public UriOutputStreamProvider(Uri uri, Context context, CompressionType compression) {
        this.context = context;
        this.uri = uri;
        this.compression = compression;
    }

    @Override
    public OutputStream open() {
        try {
            OutputStream stream =
                    context.getContentResolver().openOutputStream(uri);
            // The GZIPOutputStream constructor writes the gzip header immediately, so a failure
            // there also lands in the catch.
            return (compression == CompressionType.GZIP)
                    ? new GZIPOutputStream(stream) : stream;
        }
        catch (IOException ignored) {
            // stream that fails on every write
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    // Only single-byte write is overridden; OutputStream's array writes loop over
                    // it, so they throw too.
                    throw new IOException();
                }
            };
        }
    }
}
