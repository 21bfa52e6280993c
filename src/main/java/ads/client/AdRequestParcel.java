package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.SetsKt;

import util.BundleUtils;
import common.Assertions;
import parcelable.AbstractParcelable;

/**
 * Request data sent across the binder. writeToParcel numbers the fields 1 to 26 in the same order
 * as the constructor parameters.
 */
public final class AdRequestParcel extends AbstractParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(7);
    public final String adUnitId;
    public final List additionalIds;
    public final AdSizeInfo adSizeInfo;
    public final String appName;
    public final Bundle customExtras;
    public final long deadlineMillis;
    public final Bundle extras;
    public final boolean testMode;
    public final String contentUrl;
    public final Bundle mediationExtras;
    public final MediationExtrasParcel mediationExtrasParcel;
    public final int maxAdCount;
    public final String mediationId;
    public final List testDeviceIds;
    public final int tagLevel;
    public final boolean childDirected;
    public final int version;
    public final int requestType;
    public final String publisherId;
    public final String locationProvider;
    public final Location location;
    public final int maxAdSize;
    public final boolean personalized;
    public final int requestFlags;
    public final List contentKeywords;
    public final long timestampMillis;

    /**
     * Null extras and mediationExtras become empty Bundles, and a null additionalIds becomes an
     * empty list. customExtras, contentKeywords and testDeviceIds stay null if passed null.
     */
    public AdRequestParcel(int version, long timestampMillis, Bundle extras, int requestFlags, List contentKeywords, boolean childDirected, int tagLevel, boolean testMode, String contentUrl, AdSizeInfo adSizeInfo, Location location, String locationProvider, Bundle mediationExtras, Bundle customExtras, List testDeviceIds, String publisherId, String mediationId, boolean personalized, MediationExtrasParcel mediationExtrasParcel, int requestType, String adUnitId, List additionalIds, int maxAdSize, String appName, int maxAdCount, long deadlineMillis) {
        this.version = version;
        this.timestampMillis = timestampMillis;
        this.extras = extras == null ? new Bundle() : extras;
        this.requestFlags = requestFlags;
        this.contentKeywords = contentKeywords;
        this.childDirected = childDirected;
        this.tagLevel = tagLevel;
        this.testMode = testMode;
        this.contentUrl = contentUrl;
        this.adSizeInfo = adSizeInfo;
        this.location = location;
        this.locationProvider = locationProvider;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
        this.customExtras = customExtras;
        this.testDeviceIds = testDeviceIds;
        this.publisherId = publisherId;
        this.mediationId = mediationId;
        this.personalized = personalized;
        this.mediationExtrasParcel = mediationExtrasParcel;
        this.requestType = requestType;
        this.adUnitId = adUnitId;
        this.additionalIds = additionalIds == null ? new ArrayList() : additionalIds;
        this.maxAdSize = maxAdSize;
        this.appName = appName;
        this.maxAdCount = maxAdCount;
        this.deadlineMillis = deadlineMillis;
    }

    /**
     * Bundles are compared with BundleUtils.areEqual and other objects with Assertions.equal.
     * mediationExtrasParcel takes no part, so two requests that differ only there compare equal.
     * Any object that is not an AdRequestParcel, including null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        return this.version == adRequestParcel.version && this.timestampMillis == adRequestParcel.timestampMillis && BundleUtils.areEqual(this.extras, adRequestParcel.extras) && this.requestFlags == adRequestParcel.requestFlags && Assertions.equal(this.contentKeywords, adRequestParcel.contentKeywords) && this.childDirected == adRequestParcel.childDirected && this.tagLevel == adRequestParcel.tagLevel && this.testMode == adRequestParcel.testMode && Assertions.equal(this.contentUrl, adRequestParcel.contentUrl) && Assertions.equal(this.adSizeInfo, adRequestParcel.adSizeInfo) && Assertions.equal(this.location, adRequestParcel.location) && Assertions.equal(this.locationProvider, adRequestParcel.locationProvider) && BundleUtils.areEqual(this.mediationExtras, adRequestParcel.mediationExtras) && BundleUtils.areEqual(this.customExtras, adRequestParcel.customExtras) && Assertions.equal(this.testDeviceIds, adRequestParcel.testDeviceIds) && Assertions.equal(this.publisherId, adRequestParcel.publisherId) && Assertions.equal(this.mediationId, adRequestParcel.mediationId) && this.personalized == adRequestParcel.personalized && this.requestType == adRequestParcel.requestType && Assertions.equal(this.adUnitId, adRequestParcel.adUnitId) && Assertions.equal(this.additionalIds, adRequestParcel.additionalIds) && this.maxAdSize == adRequestParcel.maxAdSize && Assertions.equal(this.appName, adRequestParcel.appName) && this.maxAdCount == adRequestParcel.maxAdCount && this.deadlineMillis == adRequestParcel.deadlineMillis;
    }

    /**
     * Covers the same fields as equals, in the same order, and likewise leaves out
     * mediationExtrasParcel.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Long.valueOf(this.timestampMillis), this.extras, Integer.valueOf(this.requestFlags), this.contentKeywords, Boolean.valueOf(this.childDirected), Integer.valueOf(this.tagLevel), Boolean.valueOf(this.testMode), this.contentUrl, this.adSizeInfo, this.location, this.locationProvider, this.mediationExtras, this.customExtras, this.testDeviceIds, this.publisherId, this.mediationId, Boolean.valueOf(this.personalized), Integer.valueOf(this.requestType), this.adUnitId, this.additionalIds, Integer.valueOf(this.maxAdSize), this.appName, Integer.valueOf(this.maxAdCount), Long.valueOf(this.deadlineMillis)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each fixed-size value is preceded by its field number and byte width: 4 before writeInt
        // and 8 before writeLong. Changing a field's type means changing that width too.
        int x = SetsKt.x(parcel, 20293);
        SetsKt.D(parcel, 1, 4);
        parcel.writeInt(this.version);
        SetsKt.D(parcel, 2, 8);
        parcel.writeLong(this.timestampMillis);
        SetsKt.m(parcel, 3, this.extras);
        SetsKt.D(parcel, 4, 4);
        parcel.writeInt(this.requestFlags);
        SetsKt.t(parcel, 5, this.contentKeywords);
        SetsKt.D(parcel, 6, 4);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(this.childDirected ? 1 : 0);
        SetsKt.D(parcel, 7, 4);
        parcel.writeInt(this.tagLevel);
        SetsKt.D(parcel, 8, 4);
        parcel.writeInt(this.testMode ? 1 : 0);
        SetsKt.r(parcel, 9, this.contentUrl);
        SetsKt.q(parcel, 10, this.adSizeInfo, flags);
        SetsKt.q(parcel, 11, this.location, flags);
        SetsKt.r(parcel, 12, this.locationProvider);
        SetsKt.m(parcel, 13, this.mediationExtras);
        SetsKt.m(parcel, 14, this.customExtras);
        SetsKt.t(parcel, 15, this.testDeviceIds);
        SetsKt.r(parcel, 16, this.publisherId);
        SetsKt.r(parcel, 17, this.mediationId);
        SetsKt.D(parcel, 18, 4);
        parcel.writeInt(this.personalized ? 1 : 0);
        // Field 19 is written even though equals and hashCode ignore it.
        SetsKt.q(parcel, 19, this.mediationExtrasParcel, flags);
        SetsKt.D(parcel, 20, 4);
        parcel.writeInt(this.requestType);
        SetsKt.r(parcel, 21, this.adUnitId);
        SetsKt.t(parcel, 22, this.additionalIds);
        SetsKt.D(parcel, 23, 4);
        parcel.writeInt(this.maxAdSize);
        SetsKt.r(parcel, 24, this.appName);
        SetsKt.D(parcel, 25, 4);
        parcel.writeInt(this.maxAdCount);
        SetsKt.D(parcel, 26, 8);
        parcel.writeLong(this.deadlineMillis);
        SetsKt.C(parcel, x);
    }
}
