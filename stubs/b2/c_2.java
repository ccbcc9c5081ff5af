/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package b2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** MapStyleOptions: the style as JSON text. */
public final class c_2 implements Parcelable {
    private final String json;

    public c_2(String json) {
        this.json = json;
    }

    /** loadRawResourceStyle. */
    public static c_2 c(Context context, int resourceId) {
        try (InputStream input = context.getResources().openRawResource(resourceId)) {
            return new c_2(new String(input.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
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
