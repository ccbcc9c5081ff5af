package geoid;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * EGM96 geoid heights above the WGS84 ellipsoid on a one-degree grid: 181 rows from 90°N to 90°S,
 * each of 360 columns from 0°E eastwards, as big-endian 16-bit centimetres.
 */
public abstract class Egm96 {
    private static final int ROWS = 181;
    private static final int COLUMNS = 360;

    private static short[] heights;

    public static void load(InputStream input) {
        short[] grid = new short[ROWS * COLUMNS];
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(input))) {
            for (int i = 0; i < grid.length; i++) {
                grid[i] = data.readShort();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        heights = grid;
    }

    /** The geoid height in metres at the point, interpolated between the four grid points around it. */
    public static double getDelta(double latitude, double longitude) {
        double row = 90.0 - latitude;
        double column = ((longitude % 360.0) + 360.0) % 360.0;
        int top = Math.min((int) Math.floor(row), ROWS - 2);
        int left = (int) Math.floor(column) % COLUMNS;
        int right = (left + 1) % COLUMNS;
        double y = row - top;
        double x = column - Math.floor(column);
        double upper = height(top, left) + (height(top, right) - height(top, left)) * x;
        double lower = height(top + 1, left) + (height(top + 1, right) - height(top + 1, left)) * x;
        return (upper + (lower - upper) * y) / 100.0;
    }

    private static double height(int row, int column) {
        return heights[row * COLUMNS + column];
    }
}
