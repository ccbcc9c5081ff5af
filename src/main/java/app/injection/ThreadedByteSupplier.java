/*
 * Collects the bytes a DataHub writes into an in-memory buffer. The write runs on a new thread,
 * and get() blocks until that thread ends.
 */
package app.injection;

import java.io.ByteArrayOutputStream;

public class ThreadedByteSupplier implements androidx.core.util.Supplier<byte[]> {
    private final DataHub source;

    public ThreadedByteSupplier(DataHub source) {
        this.source = source;
    }

    @Override
    public byte[] get() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The sink only wraps the buffer, so after the join the buffer holds what the hub wrote.
        OutputStreamSupplier sink = new StreamSink(output);
        Thread worker = new Thread() {
            @Override
            public void run() {
                source.write(sink);
            }
        };
        // Because the thread is started and then joined, get() blocks its caller until
        // source.write returns.
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
        }
        return output.toByteArray();
    }
}
