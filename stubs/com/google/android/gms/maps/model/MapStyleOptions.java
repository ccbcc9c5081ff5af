/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** The style as JSON text. */
public final class MapStyleOptions implements Parcelable {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream input = context.getResources().openRawResource(resourceId)) {
            return new MapStyleOptions(new String(input.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A read failure throws UncheckedIOException here, where the Maps library throws
            // Resources.NotFoundException.
            throw new UncheckedIOException(e);
        }
    }

    public String getJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
