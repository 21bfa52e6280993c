package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import maps.remote.MapDelegateHolder;

/**
 * Stand-in for the Maps SDK's MarkerOptions: position, title, icon (a wrapped hue from
 * MarkerIcons) and marker type, sent to the map as a Parcelable.
 */
public final class MarkerOptions implements Parcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions options = new MarkerOptions();
            options.position = in.readInt() != 0 ? LatLng.CREATOR.createFromParcel(in) : null;
            options.title = in.readString();
            IObjectWrapper icon = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
            options.icon = icon == null ? null : new MapDelegateHolder(icon, 1);
            options.markerType = in.readInt();
            return options;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    public LatLng position;
    public String title;
    public MapDelegateHolder icon;
    public int markerType;

    /**
     * A null position is accepted here; MarkerOptions.position throws IllegalArgumentException on
     * null.
     */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only position, title, icon and type are parcelled; snippet, anchor, rotation, alpha, zIndex
     * and the flags of MarkerOptions are lost here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (position == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            position.writeToParcel(dest, flags);
        }
        dest.writeString(title);
        dest.writeStrongBinder(icon == null ? null : icon.delegate.asBinder());
        dest.writeInt(markerType);
    }
}
