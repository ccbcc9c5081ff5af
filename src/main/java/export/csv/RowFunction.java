/*
 * Maps each stream element, cast to Place, to its CSV row by calling the given exporter's row
 * formatter through CsvExporter.formatRecordOf. andThen and compose keep the default Function
 * behaviour.
 */
package export.csv;

import app.places.Place;

import java.util.function.Function;

public final class RowFunction implements Function {
    public final CsvExporter exporter;

    public RowFunction(CsvExporter exporter){
	super();
	this.exporter = exporter;
    }

    public Function andThen(Function function) {
	return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object place){
	return CsvExporter.formatRecordOf(this.exporter, (Place) place);
    }

    public Function compose(Function function) {
	return Function.super.compose(function);
    }
}
