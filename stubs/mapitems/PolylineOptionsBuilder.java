package mapitems;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Stand-in for the Maps SDK's PolylineOptions: points, width, ARGB colour and geodesic flag, sent
 * to the map as a Parcelable.
 */
public final class PolylineOptionsBuilder implements Parcelable {
    public static final Parcelable.Creator<PolylineOptionsBuilder> CREATOR = new Parcelable.Creator<PolylineOptionsBuilder>() {
        @Override
        public PolylineOptionsBuilder createFromParcel(Parcel in) {
            PolylineOptionsBuilder options = new PolylineOptionsBuilder();
            in.readTypedList(options.points, LatLng.CREATOR);
            options.width = in.readFloat();
            options.color = in.readInt();
            options.geodesic = in.readInt() != 0;
            return options;
        }

        @Override
        public PolylineOptionsBuilder[] newArray(int size) {
            return new PolylineOptionsBuilder[size];
        }
    };

    public final ArrayList<LatLng> points = new ArrayList<>();
    public float width = 10.0f;
    public int color = 0xFF000000;
    public boolean geodesic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only points, width, colour and geodesic are parcelled; PolylineOptions also carries
        // zIndex, visibility, clickability, caps, joint type and pattern, which are lost here.
        dest.writeTypedList(points);
        dest.writeFloat(width);
        dest.writeInt(color);
        dest.writeInt(geodesic ? 1 : 0);
    }
}
