/*
 * Wraps a LocationRequest for sending as a safe parcel, rebuilt at construction from a source
 * request plus caller overrides. The constructor copies each setting into a
 * LocationRequest.Builder and checks ranges along the way. It can then replace the work source
 * with one built from client identities, and applies flag and max-age overrides before building.
 * Equality, hashing, text and the parcel body all come from the single wrapped request.
 */
package app.location.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import app.parcel.ParcelCreator;

import worksource.WorkSourceUtil;

public final class ParcelableLocationRequest extends AbstractSafeParcelable {

    /**
     * Reading back goes through this creator, which must match the single field id 1 that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ParcelableLocationRequest> CREATOR = new ParcelCreator(15);
    public final LocationRequest locationRequest;

    /**
     * Any failing check throws IllegalArgumentException from Preconditions before anything is
     * built; e.g. a durationMillis of 0 or a maxUpdates of 0 is rejected.
     */
    public ParcelableLocationRequest(LocationRequest locationRequest, ArrayList clients, boolean hideName, boolean hideAttribution, boolean logAttribution, boolean logName, long maxAge) {
        // Copy the request into a builder, validating every value on the way
        LocationRequest.Builder builder = new LocationRequest.Builder(locationRequest.getPriority(), locationRequest.getIntervalMillis());
        long minUpdateIntervalMillis = locationRequest.getMinUpdateIntervalMillis();
        // -1 is the only negative value allowed, standing for the implicit minimum interval.
        Preconditions.checkArgument(minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L,
                "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
        builder.setMinUpdateIntervalMillis(minUpdateIntervalMillis);
        long maxUpdateDelayMillis = locationRequest.getMaxUpdateDelayMillis();
        Preconditions.checkArgument(maxUpdateDelayMillis >= 0L, "maxUpdateDelayMillis must be greater than or equal to 0");
        builder.setMaxUpdateDelayMillis(maxUpdateDelayMillis);
        long durationMillis = locationRequest.getDurationMillis();
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        builder.setDurationMillis(durationMillis);
        int maxUpdates = locationRequest.getMaxUpdates();
        Preconditions.checkArgument(maxUpdates > 0, "maxUpdates must be greater than 0");
        builder.setMaxUpdates(maxUpdates);
        float minUpdateDistanceMeters = locationRequest.getMinUpdateDistanceMeters();
        Preconditions.checkArgument(minUpdateDistanceMeters >= 0.0F, "minUpdateDistanceMeters must be greater than or equal to 0");
        builder.setMinUpdateDistanceMeters(minUpdateDistanceMeters);
        builder.setWaitForAccurateLocation(locationRequest.isWaitForAccurateLocation());
        builder.setMaxUpdateAgeMillis(locationRequest.getMaxUpdateAgeMillis());
        builder.setGranularity(locationRequest.getGranularity());
        int throttleBehavior = locationRequest.zza();
        // Only the values 0, 1 and 2 are valid throttle behaviors
        Preconditions.checkArgument(throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2,
                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
        // builder.zza receives the checked throttle behavior; the hideAttribution flag below can
        // later replace it with 2.
        builder.zza(throttleBehavior);
        builder.zzb(locationRequest.zzb());
        builder.zzc(locationRequest.zzc());
        zzd impersonation = locationRequest.zzd();
        // A present impersonation value is accepted only when its zza() returns false.
        Preconditions.checkArgument(impersonation == null || !impersonation.zza());
        // A null list keeps the work source copied from the request, while an empty list clears it
        // to null.
        if (clients != null) {
            WorkSource workSource;
            if (clients.isEmpty()) {
                workSource = null;
            } else {
                workSource = new WorkSource();
                Iterator it = clients.iterator();
                while (it.hasNext()) {
                    ClientIdentity clientIdentity = (ClientIdentity) it.next();
                    int i = clientIdentity.uid;
                    String str = clientIdentity.packageName;
                    // The uid-and-name method is preferred, and a null package name is passed as
                    // an empty string. Otherwise the uid-only method is used, and if neither
                    // exists the client is skipped.
                    Method method = WorkSourceUtil.addUidAndNameMethod;
                    if (method != null) {
                        if (str == null) {
                            str = "";
                        }
                        try {
                            method.invoke(workSource, i, str);
                        } catch (Exception e) {
                            // Failures are logged and the loop moves on, so one bad client does
                            // not stop the rest.
                            Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e);
                        }
                    } else {
                        Method method2 = WorkSourceUtil.addUidMethod;
                        if (method2 != null) {
                            try {
                                method2.invoke(workSource, i);
                            } catch (Exception e2) {
                                Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e2);
                            }
                        }
                    }
                }
            }
            builder.zzc(workSource);
        }
        // These overrides run after the copy, so each flag that is set wins over the source
        // request's value.
        if (hideName) {
            builder.setGranularity(1);
        }
        if (hideAttribution) {
            builder.zza(2);
        }
        if (logAttribution) {
            builder.zzb(true);
        }
        if (logName) {
            builder.setWaitForAccurateLocation(true);
        }
        // Long.MAX_VALUE means no override, which leaves the source request's max update age.
        if (maxAge != Long.MAX_VALUE) {
            builder.setMaxUpdateAgeMillis(maxAge);
        }
        this.locationRequest = builder.build();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableLocationRequest)) {
            return false;
        }
        LocationRequest locationRequest = this.locationRequest;
        LocationRequest locationRequest2 = ((ParcelableLocationRequest) obj).locationRequest;
        // Objects.equal treats two null requests as equal; any object that is not a
        // ParcelableLocationRequest, null included, is never equal.
        if (Objects.equal(locationRequest, locationRequest2)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() { return this.locationRequest.hashCode(); }

    @Override // java.lang.Object
    public final String toString() {
        return this.locationRequest.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start is needed to close the object header with its final length once the
        // request has been written as field 1.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.locationRequest, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
