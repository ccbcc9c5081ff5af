package events;

/** The CSV export has been written. */
public class ExportSucceeded {
}
