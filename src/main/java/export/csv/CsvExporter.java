/*
 * Writes a CSV of places to a caller-supplied stream on a background thread and reports the
 * outcome on an event bus. export queues writeCsv on a single-thread executor, so exports run one
 * at a time in call order. writeCsv takes the places from the supplier and turns each into a row
 * through RowFunction and formatRecord. JoinerConsumer collects the rows, and the text is written
 * as UTF-8 before ExportSucceeded or ExportFailed is posted.
 */
package export.csv;

import app.places.Place;

import androidx.core.util.Supplier;

import events.ExportFailed;
import events.ExportSucceeded;

import app.injection.OutputStreamSupplier;

import org.greenrobot.eventbus.EventBus;

import java.time.Instant;
import java.util.StringJoiner;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

public class CsvExporter {

    private final Supplier source;
    private final UnaryOperator<Double> transform;
    private final EventBus eventBus;
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Locale.ENGLISH fixes the decimal separator as a dot, since a comma would split a number
     * across columns. This pattern keeps one to six decimals, so 12 prints as 12.0 and 12.1234567
     * as 12.123457.
     */
    private final DecimalFormat coordinateFormat = new DecimalFormat("0.0#####", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private final DecimalFormat altitudeFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public CsvExporter(
            Supplier source,
            UnaryOperator<Double> transform,
            EventBus eventBus
    ) {
        this.source = source;
        this.transform = transform;
        this.eventBus = eventBus;
    }

    // Lets RowFunction reach the private row formatter.
    public static String formatRecordOf(CsvExporter exporter, Place place) {
        return exporter.formatRecord(place);
    }

    /**
     * Returns at once; the outcome arrives only as an event.
     */
    public void export(OutputStreamSupplier destination) {
        executor.execute(() -> writeCsv(destination));
    }

    private void writeCsv(OutputStreamSupplier destination) {

        // try-with-resources closes the writer and stream even on failure, and an IOException from
        // open also posts ExportFailed.
        try (OutputStream output = destination.open();
             OutputStreamWriter writer = new OutputStreamWriter(output, java.nio.charset.StandardCharsets.UTF_8)) {

            // Rows are joined with newlines in memory with no trailing newline, so an empty
            // collection yields only the header.
            StringJoiner csv = new StringJoiner("\n");
            csv.add("title,latitude,longitude,altitude,created_at");

            ((Collection) source.get()).stream()
                    .map(new RowFunction(this))
                    .forEach(new JoinerConsumer(csv));

            writer.write(csv.toString());
            // Flushed here, so a stream that fails takes the IOException path before success is posted.
            writer.flush();

            eventBus.post(new ExportSucceeded());

        } catch (IOException e) {
            eventBus.post(new ExportFailed());
        }
    }

    private String formatRecord(Place place) {

        return new StringJoiner(",")
                .add(escapeCsv(place.title))
                .add(coordinateFormat.format(place.latitude))
                .add(coordinateFormat.format(place.longitude))
                .add(place.altitude != null
                        ? altitudeFormat.format(transform.apply(place.altitude))
                        : ""
                )
                .add(Instant.ofEpochMilli(place.createdAt).toString()
                )
                .toString();
    }

    private String escapeCsv(String value) {

        // Inner quotes are doubled first, so a"b becomes a""b, and because it then contains a
        // quote it is written as "a""b".
        String escaped = value.replaceAll("\"", "\"\"");

        if (escaped.contains(",") || escaped.contains("\n") || escaped.contains("\"")) {
            return "\"" + escaped + "\"";
        }

        return escaped;
    }
}
