/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

/** UiSettings: whether the map shows its toolbar (a) and its my-location button (b). */
public final class g_2 {
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    public void a(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void b(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
