/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map, drawn as one plain colour on its view: the map type picks the colour, and a style
 * makes it dark. It keeps the markers, the camera, the padding and the location source.
 */
public final class GoogleMap {
    private static final int[] TYPE_COLORS = {
            Color.rgb(232, 228, 216), Color.rgb(232, 228, 216), Color.rgb(46, 74, 46),
            Color.rgb(201, 214, 163), Color.rgb(96, 112, 168)};
    private static final int STYLED_COLOR = Color.rgb(33, 33, 33);

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDrag(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final int[] padding = new int[4];
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2.0f;
    private int mapType = 1;
    private MapStyleOptions style;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMapLongClickListener longClickListener;
    private OnMarkerDragListener dragListener;
    private OnMyLocationButtonClickListener myLocationButtonListener;

    public GoogleMap(View view) {
        this.view = view;
        paint();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** The stand-in moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /** An enabled my-location layer deactivates the old source and activates the new. */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> myLocation = location);
        }
    }

    /** null goes back to the default look. */
    public void setMapStyle(MapStyleOptions mapStyle) {
        style = mapStyle;
        paint();
    }

    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public void setMapType(int type) {
        mapType = type;
        paint();
    }

    /** The my-location layer takes its fixes from the location source. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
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
            longClickListener.onMapLongClick(point);
        }
    }

    /** A drag of a draggable marker to the point. */
    public void drag(Marker marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (dragListener != null) {
            dragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (dragListener != null) {
            dragListener.onMarkerDrag(marker);
            dragListener.onMarkerDragEnd(marker);
        }
    }

    public List<Marker> getMarkers() {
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

    public MapStyleOptions getMapStyle() {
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
