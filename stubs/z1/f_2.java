/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

/** OnMapReadyCallback. */
public interface f_2 {
    void l(c_2 map);
}
