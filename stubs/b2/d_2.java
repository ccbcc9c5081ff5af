/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package b2;

import com.google.android.gms.maps.model.LatLng;

/** Marker. */
public final class d_2 {
    private final z1.c_2 map;
    private LatLng position;
    private String title;
    private final boolean draggable;
    private boolean infoWindowShown;

    public d_2(z1.c_2 map, e_2 options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.draggable = options.draggable;
    }

    /** getPosition. */
    public LatLng a() {
        return position;
    }

    /** getTitle. */
    public String b() {
        return title;
    }

    /** hideInfoWindow. */
    public void c() {
        infoWindowShown = false;
    }

    /** isInfoWindowShown. */
    public boolean d() {
        return infoWindowShown;
    }

    /** remove. */
    public void e() {
        infoWindowShown = false;
        map.removeMarker(this);
    }

    /** setTitle. */
    public void f(String title) {
        this.title = title;
    }

    /** showInfoWindow. */
    public void g() {
        infoWindowShown = true;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
