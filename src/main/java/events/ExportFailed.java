package events;

/** The CSV export could not be written. */
public class ExportFailed {
}
