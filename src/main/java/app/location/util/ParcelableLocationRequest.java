package app.location.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import common.Assertions;
import common.ClientIdentity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.SetsKt;

import locationrequest.LocationRequestBuilder;
import worksource.WorkSourceUtil;

/**
 * Wraps a LocationRequest rebuilt from another one, with the constructor flags applied on top.
 * Equality, hash code and string form all delegate to the wrapped request.
 */
public final class ParcelableLocationRequest extends safeparcel.AbstractParcelable {

    public static final Parcelable.Creator<ParcelableLocationRequest> CREATOR = new androidx.fragment.app.c_2(15);
    public final LocationRequest locationRequest;

    /**
     * Each copied value is checked before it is stored, so an out-of-range request fails here
     * rather than at build time. A null clients list keeps the request's own work source. An empty
     * list clears it to null.
     */
    public ParcelableLocationRequest(LocationRequest locationRequest, ArrayList clients, boolean hideName, boolean hideAttribution, boolean logAttribution, boolean logName, long maxAge) {
        // Copy the request into a builder, validating every value on the way
        LocationRequestBuilder builder = new LocationRequestBuilder(locationRequest.b, locationRequest.x);
        long minUpdateIntervalMillis = locationRequest.y;
        // -1 is the only negative value accepted. Any other negative interval is rejected.
        Assertions.checkArgument("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L);
        builder.minUpdateIntervalMillis = minUpdateIntervalMillis;
        long maxUpdateDelayMillis = locationRequest.z;
        Assertions.checkArgument("maxUpdateDelayMillis must be greater than or equal to 0", maxUpdateDelayMillis >= 0L);
        builder.maxUpdateDelayMillis = maxUpdateDelayMillis;
        long durationMillis = locationRequest.A;
        Assertions.checkArgument("durationMillis must be greater than 0", durationMillis > 0L);
        builder.durationMillis = durationMillis;
        int maxUpdates = locationRequest.B;
        Assertions.checkArgument("maxUpdates must be greater than 0", maxUpdates > 0);
        builder.maxUpdates = maxUpdates;
        float minUpdateDistanceMeters = locationRequest.C;
        Assertions.checkArgument("minUpdateDistanceMeters must be greater than or equal to 0", minUpdateDistanceMeters >= 0.0F);
        builder.minUpdateDistanceMeters = minUpdateDistanceMeters;
        builder.waitForAccurateLocation = locationRequest.D;
        builder.setMaxUpdateAgeMillis(locationRequest.E);
        builder.setGranularity(locationRequest.F);
        int throttleBehavior = locationRequest.G;
        // Only the values 0, 1 and 2 are valid throttle behaviors
        Assertions.checkArgumentFormat(throttleBehavior == 0 || throttleBehavior == 1 || throttleBehavior == 2,
                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior);
        builder.throttleBehavior = throttleBehavior;
        builder.bypass = locationRequest.H;
        builder.workSource = locationRequest.I;
        ImpersonationInfo impersonation = locationRequest.J;
        // A request that already names an impersonator is rejected.
        Assertions.checkCondition(impersonation == null || impersonation.impersonator == null);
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
                    // The method taking a uid and a name is preferred, with the uid-only method as
                    // the fallback. If neither was resolved, the client is left out. A failed call
                    // is only logged, so one bad client does not stop the rest.
                    Method method = WorkSourceUtil.addUidAndNameMethod;
                    if (method != null) {
                        if (str == null) {
                            str = "";
                        }
                        try {
                            method.invoke(workSource, i, str);
                        } catch (Exception e) {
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
            builder.workSource = workSource;
        }
        // These overrides run after all the copying, so they win over the values taken from the
        // request.
        if (hideName) {
            builder.setGranularity(1);
        }
        if (hideAttribution) {
            builder.throttleBehavior = 2;
        }
        if (logAttribution) {
            builder.bypass = true;
        }
        if (logName) {
            builder.waitForAccurateLocation = true;
        }
        // Long.MAX_VALUE means "no override" and keeps the copied max update age.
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
        if (Assertions.areEqual(locationRequest, locationRequest2)) {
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
        int start = SetsKt.x(parcel, 20293);
        SetsKt.q(parcel, 1, this.locationRequest, i);
        SetsKt.C(parcel, start);
    }
}
