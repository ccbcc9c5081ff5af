/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GoogleMap, drawn as one plain colour on its view: the map type picks the colour, and a style
 * makes it dark. It keeps the markers, the camera, the padding and the location source.
 */
public final class c_2 {
    private static final int[] TYPE_COLORS = {
            Color.rgb(232, 228, 216), Color.rgb(232, 228, 216), Color.rgb(46, 74, 46),
            Color.rgb(201, 214, 163), Color.rgb(96, 112, 168)};
    private static final int STYLED_COLOR = Color.rgb(33, 33, 33);

    /** OnMapLongClickListener. */
    public interface a_2 {
        void p(LatLng point);
    }

    /** OnMarkerDragListener: f when a drag starts, n while it moves, h when it ends. */
    public interface b_2 {
        void f(b2.d_2 marker);

        void h(b2.d_2 marker);

        void n(b2.d_2 marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final View view;
    private final g_2 uiSettings = new g_2();
    private final List<b2.d_2> markers = new ArrayList<>();
    private final int[] padding = new int[4];
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2.0f;
    private int mapType = 1;
    private b2.c_2 style;
    private d_2 locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private a_2 longClickListener;
    private b_2 dragListener;
    private OnMyLocationButtonClickListener myLocationButtonListener;

    public c_2(View view) {
        this.view = view;
        paint();
    }

    /** addMarker. */
    public b2.d_2 a(b2.e_2 options) {
        b2.d_2 marker = new b2.d_2(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(b2.d_2 marker) {
        markers.remove(marker);
    }

    /** animateCamera; the stand-in moves at once. */
    public void b(z1.a_2 update) {
        d(update);
    }

    /** getUiSettings. */
    public g_2 c() {
        return uiSettings;
    }

    /** moveCamera. */
    public void d(z1.a_2 update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /** setLocationSource; an enabled my-location layer deactivates the old source and activates the new. */
    public void e(d_2 source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.a(location -> myLocation = location);
        }
    }

    /** setMapStyle; null goes back to the default look. */
    public void f(b2.c_2 mapStyle) {
        style = mapStyle;
        paint();
    }

    /** setMapType: 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public void g(int type) {
        mapType = type;
        paint();
    }

    /** setMyLocationEnabled: the my-location layer takes its fixes from the location source. */
    public void h(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.a(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
    }

    /** setOnMapLongClickListener. */
    public void i(a_2 listener) {
        longClickListener = listener;
    }

    /** setOnMarkerDragListener. */
    public void j(b_2 listener) {
        dragListener = listener;
    }

    /** setOnMyLocationButtonClickListener. */
    public void k(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    /** setPadding. */
    public void l(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** A press on the my-location button: unless the listener consumes it, the camera goes to the last fix. */
    public boolean clickMyLocationButton() {
        if (myLocationButtonListener != null && myLocationButtonListener.onMyLocationButtonClick()) {
            return true;
        }
        if (myLocation != null) {
            cameraTarget = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        }
        return false;
    }

    /** A long press at the point. */
    public void longClick(LatLng point) {
        if (longClickListener != null) {
            longClickListener.p(point);
        }
    }

    /** A drag of a draggable marker to the point. */
    public void drag(b2.d_2 marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (dragListener != null) {
            dragListener.f(marker);
        }
        marker.setPosition(to);
        if (dragListener != null) {
            dragListener.n(marker);
            dragListener.h(marker);
        }
    }

    public List<b2.d_2> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public int getMapType() {
        return mapType;
    }

    public b2.c_2 getMapStyle() {
        return style;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    private void paint() {
        view.setBackgroundColor(style != null ? STYLED_COLOR
                : TYPE_COLORS[mapType >= 1 && mapType <= 4 ? mapType : 1]);
    }
}
